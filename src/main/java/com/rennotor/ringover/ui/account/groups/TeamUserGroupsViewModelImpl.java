package com.rennotor.ringover.ui.account.groups;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.business.account.AddTeamUserGroupParams;
import com.rennotor.appcore.business.account.AddTeamUserGroupUseCase;
import com.rennotor.ringover.ui.splash.FunctionConsumer;
import com.rennotor.appcore.business.account.GetTeamUserGroupsUseCase;
import com.rennotor.appcore.business.account.RemoveTeamUserGroupParams;
import com.rennotor.appcore.business.account.RemoveTeamUserGroupUseCase;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

import schedulers.SchedulerProvider;
import disposables.CompositeDisposable;
import app.logging.MulticastLogger;
import app.logging.Loggers;
import io.reactivex.Completable;
import io.reactivex.Single;
import e7.Intrinsics;
import schedulers.BackgroundSchedulers;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;

/**
 * Holds the user's groups and runs fetch, add and remove through the use cases.
 */
public final class TeamUserGroupsViewModelImpl extends GroupsViewModel {
    public final GetTeamUserGroupsUseCase getTeamUserGroupsUseCase;
    public final RemoveTeamUserGroupUseCase removeTeamUserGroupUseCase;
    public final AddTeamUserGroupUseCase addTeamUserGroupUseCase;
    public final MutableLiveData groupsLiveData;
    public final MutableLiveData parentLiveData;
    public final MutableLiveData loadingLiveData;
    public final MutableLiveData eventLiveData;
    public final CompositeDisposable disposables;
    public AccountViewModel3 parentViewModel;
    public MeViewModel meState;

    public TeamUserGroupsViewModelImpl(Context context, GetTeamUserGroupsUseCase getTeamUserGroupsUseCase,
                                       RemoveTeamUserGroupUseCase removeTeamUserGroupUseCase,
                                       AddTeamUserGroupUseCase addTeamUserGroupUseCase) {
        super();
        this.getTeamUserGroupsUseCase = getTeamUserGroupsUseCase;
        this.removeTeamUserGroupUseCase = removeTeamUserGroupUseCase;
        this.addTeamUserGroupUseCase = addTeamUserGroupUseCase;
        this.groupsLiveData = new MutableLiveData();
        this.parentLiveData = new MutableLiveData();
        this.loadingLiveData = new MutableLiveData();
        this.eventLiveData = new MutableLiveData();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCleared() {
        // Cancels every pending request so no callback reaches a cleared view model.
        this.disposables.d();
    }

    @Override
    public void getTeamUserGroups() {
        Loggers.multiLogger.debug("getTeamUserGroups => ");
        // Work runs on the io scheduler and results come back on the main thread for LiveData.
        io.reactivex.internal.operators.single.i_2 source = ((Single) this.getTeamUserGroupsUseCase.invoke(null))
                .d(SchedulerProvider.mainThread()).h(BackgroundSchedulers.io);
        GetTeamUserGroupsStarted onSubscribe = new GetTeamUserGroupsStarted(this);
        FunctionConsumer onSubscribeConsumer = new FunctionConsumer(12, onSubscribe);
        io.reactivex.internal.operators.single.d_2 subscribed = new io.reactivex.internal.operators.single.d_2(source,
                onSubscribeConsumer, 1);
        // Loading is cleared on success and on error alike.
        TeamUserGroupsCallback finallyAction = new TeamUserGroupsCallback(this, 0);
        Single single = new io.reactivex.internal.operators.single.i_2(subscribed, finallyAction, 2);
        GetTeamUserGroupsSucceeded onSuccess = new GetTeamUserGroupsSucceeded(this);
        FunctionConsumer onSuccessConsumer = new FunctionConsumer(13, onSuccess);
        GetTeamUserGroupsFailed onError = new GetTeamUserGroupsFailed(this);
        FunctionConsumer onErrorConsumer = new FunctionConsumer(14, onError);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccessConsumer, onErrorConsumer);
        single.f(observer);
        CompositeDisposable disposables = this.disposables;
        // Tracked so onCleared can cancel it.
        disposables.c(observer);
    }

    @Override
    public void clickOnRemoveGroup(long groupId) {
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug(AppUtils.logAndStartBuilder(logger, AppUtils.concatLong("clickOnRemoveGroup => groupId: ", groupId),
                new Object[0], "removeTeamUserGroup => groupId: ").append(groupId).toString());
        RemoveTeamUserGroupParams params = new RemoveTeamUserGroupParams(groupId);
        io.reactivex.internal.operators.completable.d_2 source = this.removeTeamUserGroupUseCase.execute(params)
                .b(SchedulerProvider.mainThread()).f(BackgroundSchedulers.io);
        RemoveTeamUserGroupStarted onSubscribe = new RemoveTeamUserGroupStarted(this);
        FunctionConsumer onSubscribeConsumer = new FunctionConsumer(15, onSubscribe);
        t9.a_2 emptyCallback = com.bumptech.glide.c_2.o;
        io.reactivex.internal.operators.completable.f_2 subscribed = new io.reactivex.internal.operators.completable.f_2(source,
                onSubscribeConsumer, emptyCallback);
        // Clears loading whether removal succeeds or fails.
        TeamUserGroupsCallback finallyAction = new TeamUserGroupsCallback(this, 1);
        b8.a_2 emptyListener = com.bumptech.glide.c_2.p;
        Completable completable = new io.reactivex.internal.operators.completable.f_2(subscribed, emptyListener, finallyAction);
        // A successful removal refetches, so the list comes from the server rather than a local
        // edit.
        TeamUserGroupsCallback onComplete = new TeamUserGroupsCallback(this, 2);
        RemoveTeamUserGroupFailed onError = new RemoveTeamUserGroupFailed(this);
        FunctionConsumer onErrorConsumer = new FunctionConsumer(16, onError);
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onErrorConsumer, onComplete);
        completable.d(observer);
        CompositeDisposable disposables = this.disposables;
        // Tracked so onCleared can cancel it.
        disposables.c(observer);
    }

    @Override
    public void addTeamUserGroup(long groupId) {
        Loggers.multiLogger.debug(AppUtils.concatLong("addTeamUserGroup => groupId: ", groupId));
        AddTeamUserGroupParams params = new AddTeamUserGroupParams(groupId);
        io.reactivex.internal.operators.completable.d_2 source = this.addTeamUserGroupUseCase.execute(params)
                .b(SchedulerProvider.mainThread()).f(BackgroundSchedulers.io);
        AddTeamUserGroupStarted onSubscribe = new AddTeamUserGroupStarted(this);
        FunctionConsumer onSubscribeConsumer = new FunctionConsumer(17, onSubscribe);
        t9.a_2 emptyCallback = com.bumptech.glide.c_2.o;
        io.reactivex.internal.operators.completable.f_2 subscribed = new io.reactivex.internal.operators.completable.f_2(source,
                onSubscribeConsumer, emptyCallback);
        // Clears loading whether adding succeeds or fails.
        TeamUserGroupsCallback finallyAction = new TeamUserGroupsCallback(this, 3);
        b8.a_2 emptyListener = com.bumptech.glide.c_2.p;
        Completable completable = new io.reactivex.internal.operators.completable.f_2(subscribed, emptyListener, finallyAction);
        // A successful add refetches the full group list.
        TeamUserGroupsCallback onComplete = new TeamUserGroupsCallback(this, 4);
        AddTeamUserGroupFailed onError = new AddTeamUserGroupFailed(this);
        FunctionConsumer onErrorConsumer = new FunctionConsumer(18, onError);
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onErrorConsumer, onComplete);
        completable.d(observer);
        CompositeDisposable disposables = this.disposables;
        // Tracked so onCleared can cancel it.
        disposables.c(observer);
    }

    @Override
    public void clickOnSelectGroup() {
        Loggers.multiLogger.debug("clickOnSelectGroup => ");
        this.eventLiveData.setValue(OnOpenSelectTeamUserGroupsEvent.INSTANCE);
    }

    @Override
    public LiveData<Boolean> observeLoading() {
        return this.loadingLiveData;
    }

    @Override
    public LiveData<TeamUserGroupsEvent> observeEvents() {
        return this.eventLiveData;
    }

    @Override
    public LiveData<GroupsState> observeGroups() {
        return this.groupsLiveData;
    }

    @Override
    public void clickOnBack() {
        // The parent, when set, goes back before the back event is sent.
        Loggers.multiLogger.debug("clickOnBack => ");
        AccountViewModel3 parent = this.parentViewModel;
        if (parent != null) {
            parent.goBack();
        }

        this.eventLiveData.setValue(OnBackEvent.INSTANCE);
    }

    @Override
    public MutableLiveData observeState() {
        return this.parentLiveData;
    }

    @Override
    public void setMeViewModel(MeViewModel meViewModel) {
        Intrinsics.l(meViewModel, "meViewModel");
        Loggers.multiLogger.debug("initState => ");
        this.meState = meViewModel;
    }

    @Override
    public void setNavigator(AccountViewModel3 viewModel) {
        Intrinsics.l(viewModel, "viewModel");
        // Only the first navigator is kept; later calls are ignored.
        if (this.parentViewModel == null) {
            this.parentViewModel = viewModel;
        }

    }
}
