/*
 * Drives the black list settings screen. It publishes a BlackListSettingsState through stateData
 * and one-off events through hideKeyboardEventData, and it owns two per-direction
 * BlackListViewModel instances (Incoming and Outgoing) that share its context, use cases and
 * tagging manager. initState must run first, because updateState and clickOnBlockHiddenCalls read
 * meViewModel and end with an exception while it is still null. updateState takes the hidden-calls
 * flag from the user settings held by meViewModel, publishes the state, then subscribes to the
 * black-list fetch from getUserBlackListUseCase with callbacks bound to this instance. onCleared
 * cancels both item view models' coroutine scopes and calls d() on disposables and on each item
 * view model's blackListStore.
 */
package com.rennotor.ringover.ui.account.settings.blacklist;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Single;

import e7.Intrinsics;

import com.rennotor.appcore.business.account.AccountInfoProvider;
import com.rennotor.ringover.ui.splash.FunctionConsumer;
import com.rennotor.appcore.business.account.GetUserBlackListUseCase;
import com.rennotor.appcore.business.account.RemoveNumberFromBlackListUseCase;
import com.rennotor.appcore.network.RingoverApiRequest;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;
import com.rennotor.ringover.ui.account.settings.blacklist.components.BlackListActions;
import com.rennotor.ringover.ui.account.settings.blacklist.components.BlackListViewModel;
import com.google.android.play.core.assetpacks.l0_2;

import kotlin.Unit;

import disposables.CompositeDisposable;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import app.logging.Loggers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import tagging.TaggingManager;

/**
 * View model of the black list settings screen.
 * Contract of the black list settings view model.
 */
public final class BlacklistViewModel extends ViewModel {

    /**
     * Application context.
     */
    public final Context context;

    /**
     * {@link GetUserBlackListUseCase} instance.
     */
    public final GetUserBlackListUseCase getUserBlackListUseCase;

    /**
     * {@link AccountInfoProvider} instance.
     */
    public final AccountInfoProvider addNumberToBlackListUseCase;

    /**
     * {@link RemoveNumberFromBlackListUseCase} instance.
     */
    public final RemoveNumberFromBlackListUseCase removeNumberFromBlackListUseCase;

    /**
     * Receives the hidden-call analytics event in clickOnBlockHiddenCalls and is also passed to
     * both item view models.
     */
    public final TaggingManager taggingManager;

    /**
     * Holds the current BlackListSettingsState, or null until updateState first runs. Changes are
     * made on that same object, and LiveData.setValue still notifies observers even though the
     * reference is unchanged.
     */
    public final MutableLiveData stateData = new MutableLiveData();
    public final MutableLiveData showMessageEventData = new MutableLiveData();
    /**
     * Carries both OnBack and the no-state ShowMessageEvent, so observers of getHideKeyboardEvent
     * must tell the event types apart.
     */
    public final MutableLiveData hideKeyboardEventData = new MutableLiveData();

    /**
     * True while the block list is being fetched.
     */
    public final MutableLiveData loadingState = new MutableLiveData();

    /**
     * {@link CompositeDisposable} instance.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * {@link MeViewModel} instance.
     */
    public MeViewModel meViewModel;

    /**
     * {@link AccountViewModel3} instance.
     */
    public AccountViewModel3 accountViewModel;

    /**
     * Built by initState and null before it; cast to BlackListViewModel when the view model
     * is cleared.
     */
    public BlackListActions incomingActions;

    /**
     * Outgoing counterpart of incomingActions, built and released in the same places.
     */
    public BlackListActions outgoingActions;

    /**
     * Create instance.
     *
     * @param getUserBlackListUseCase    {@link GetUserBlackListUseCase}
     * @param addNumberToBlackListUseCase    {@link AccountInfoProvider}
     * @param removeNumberFromBlackListUseCase {@link RemoveNumberFromBlackListUseCase}
     */
    public BlacklistViewModel(
            Context context,
            GetUserBlackListUseCase getUserBlackListUseCase,
            AccountInfoProvider addNumberToBlackListUseCase,
            RemoveNumberFromBlackListUseCase removeNumberFromBlackListUseCase,
            TaggingManager taggingManager
    ) {
        Intrinsics.l(context, "context");
        Intrinsics.l(getUserBlackListUseCase, "getUserBlackListUseCase");
        Intrinsics.l(addNumberToBlackListUseCase, "addNumberToBlackListUseCase");
        Intrinsics.l(removeNumberFromBlackListUseCase, "removeNumberFromBlackListUseCase");
        Intrinsics.l(taggingManager, "taggingManager");

        this.context = context;

        this.getUserBlackListUseCase = getUserBlackListUseCase;
        this.addNumberToBlackListUseCase = addNumberToBlackListUseCase;
        this.removeNumberFromBlackListUseCase = removeNumberFromBlackListUseCase;

        this.taggingManager = taggingManager;
    }

    /**
     * Exposed as LiveData so callers observe it, while values are set through stateData inside
     * this class.
     */
    public LiveData getState() {
        return stateData;
    }

    public LiveData getShowMessageEvent() {
        return showMessageEventData;
    }

    public LiveData getHideKeyboardEvent() {
        return hideKeyboardEventData;
    }

    public BlackListActions getIncomingActions() {
        return incomingActions;
    }

    public BlackListActions getOutgoingActions() {
        return outgoingActions;
    }

    @Override
    public void onCleared() {
        // updateState passes each fetch subscription to disposables, and d() is called on it here
        // before the item view models are shut down.
        disposables.d();

        if (incomingActions != null) {
            // The cast relies on initState having created the actions as BlackListViewModel. The
            // scope is cancelled with no cause before d() is called on its blackListStore.
            BlackListViewModel incoming = (BlackListViewModel) incomingActions;
            kotlinx.coroutines.CoroutineScopeKt.cancel(incoming, null);
            incoming.blackListStore.d();
        }

        if (outgoingActions != null) {
            BlackListViewModel outgoing = (BlackListViewModel) outgoingActions;
            kotlinx.coroutines.CoroutineScopeKt.cancel(outgoing, null);
            outgoing.blackListStore.d();
        }
    }

    public void initState(MeViewModel meViewModel) {
        Intrinsics.l(meViewModel, "meViewModel");

        Loggers.INSTANCE.log("initState => ");

        this.meViewModel = meViewModel;

        // Item view models from an earlier call are released before being replaced.
        if (incomingActions != null) {
            BlackListViewModel previousIncoming = (BlackListViewModel) incomingActions;
            kotlinx.coroutines.CoroutineScopeKt.cancel(previousIncoming, null);
            previousIncoming.blackListStore.d();
        }

        if (outgoingActions != null) {
            BlackListViewModel previousOutgoing = (BlackListViewModel) outgoingActions;
            kotlinx.coroutines.CoroutineScopeKt.cancel(previousOutgoing, null);
            previousOutgoing.blackListStore.d();
        }

        // Each direction gets its own item view model. The two differ only in
        // UserBlackListDirection and in the callback object, and each callback receives this view
        // model.
        incomingActions = new BlackListViewModel(
                context,
                RingoverApiRequest.UserBlackListRequest.UserBlackListDirection.Incoming,
                meViewModel,
                addNumberToBlackListUseCase,
                removeNumberFromBlackListUseCase,
                taggingManager,
                new InitStateAction1(this)
        );

        outgoingActions = new BlackListViewModel(
                context,
                RingoverApiRequest.UserBlackListRequest.UserBlackListDirection.Outgoing,
                meViewModel,
                addNumberToBlackListUseCase,
                removeNumberFromBlackListUseCase,
                taggingManager,
                new InitStateAction2(this)
        );
    }

    public void attachAccountViewModel(AccountViewModel3 accountViewModel) {
        Intrinsics.l(accountViewModel, "viewModel");

        // Only the first account view model is kept; later calls are ignored even if they pass a
        // different instance.
        if (this.accountViewModel == null) {
            this.accountViewModel = accountViewModel;
        }
    }

    public void updateState() {
        Loggers.INSTANCE.log("updateState => ");

        // An existing state is refreshed in place, so the selected tab survives. Only a missing
        // state is replaced, by a new one that starts on INCOMING with no items.
        BlackListSettingsState lastState = (BlackListSettingsState) stateData.getValue();
        if (lastState != null) {
            MeViewModel meViewModel = this.meViewModel;
            if (meViewModel == null) {
                // Reached only when initState has not run; execution ends here with an exception.
                Intrinsics.J("meViewModel");
                throw null;
            }
            RingoverApiResponse.UserResponse response = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
            RingoverApiResponse.UserSettingsResponse settings;
            boolean allowAnonymous;
            // When no user response or settings are loaded, the flag defaults to true; for
            // example, a null events value yields isAllowHiddenCalls = true.
            if (response != null && (settings = response.getSettings()) != null) {
                allowAnonymous = settings.isAllowAnonymous();
            } else {
                allowAnonymous = true;
            }
            lastState.isAllowHiddenCalls = allowAnonymous;
        } else {
            MeViewModel meViewModel = this.meViewModel;
            if (meViewModel == null) {
                Intrinsics.J("meViewModel");
                throw null;
            }
            RingoverApiResponse.UserResponse response = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
            RingoverApiResponse.UserSettingsResponse settings;
            boolean allowAnonymous;
            if (response != null && (settings = response.getSettings()) != null) {
                allowAnonymous = settings.isAllowAnonymous();
            } else {
                allowAnonymous = true;
            }
            lastState = new BlackListSettingsState(allowAnonymous);
        }
        // Published before the fetch starts, so the screen shows the flag while the list loads.
        stateData.setValue(lastState);

        // The use-case Single is observed on the Android main thread through observeOn before the
        // callbacks are attached.
        io.reactivex.internal.operators.single.i_2 scheduledSingle =
                new io.reactivex.internal.operators.single.i_2(((Single) getUserBlackListUseCase.execute(null)).observeOn(AndroidSchedulers.mainThread()), Schedulers.io(), 1);
        UpdateStateSuccessAction startCallback = new UpdateStateSuccessAction(this);
        FunctionConsumer startConsumer = new FunctionConsumer(21, startCallback);
        io.reactivex.internal.operators.single.d_2 startedSingle =
                new io.reactivex.internal.operators.single.d_2(scheduledSingle, startConsumer, 1);
        // The only place in this class that sets loadingState, always to FALSE; it is handed to
        // the chain as its end action.
        actions.ResetAction endAction = () -> loadingState.setValue(Boolean.FALSE);
        Single resultSingle = new io.reactivex.internal.operators.single.i_2(startedSingle, endAction, 2);
        // The success and error callbacks each hold this view model and are wrapped in
        // FunctionConsumer before reaching ConsumerSingleObserver, which calls exactly one of
        // them.
        UpdateStateListsAction successCallback = new UpdateStateListsAction(this);
        FunctionConsumer successConsumer = new FunctionConsumer(22, successCallback);
        UpdateStateErrorAction errorCallback = new UpdateStateErrorAction(this);
        FunctionConsumer errorConsumer = new FunctionConsumer(23, errorCallback);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
        resultSingle.subscribe(observer);

        Intrinsics.l(disposables, "disposables");

        // ConsumerSingleObserver is itself a Disposable, which lets it be passed to disposables
        // and reached again in onCleared.
        disposables.c(observer);
    }

    /**
     * Handle click on "back" button.
     */
    public void clickOnBack() {
        Loggers.INSTANCE.log("clickOnBack => ");

        // Without an attached account view model no navigation happens, but the OnBack event is
        // still posted.
        if (accountViewModel != null) {
            accountViewModel.navigateBack();
        }

        hideKeyboardEventData.setValue(OnBack.INSTANCE);
    }

    /**
     * Handle click on "tab" to switch incoming view
     */
    public void clickOnBlackListIncomingView() {
        Loggers.INSTANCE.log("clickOnBlackListIncomingView => ");

        BlackListSettingsState state = (BlackListSettingsState) stateData.getValue();
        // Publishes only on a real tab change. A null state, or a state already on INCOMING,
        // leaves stateData untouched, so observers see no extra update.
        if (state != null && !Intrinsics.b(state.currentView, "INCOMING")) {
            state.currentView = "INCOMING";
            stateData.setValue(state);
        }
    }

    /**
     * Handle click on "tab" to switch outgoing view
     */
    public void clickOnBlackListOutgoingView() {
        Loggers.INSTANCE.log("clickOnBlackListOutgoingView => ");

        BlackListSettingsState state = (BlackListSettingsState) stateData.getValue();
        // Mirror of the incoming handler: INCOMING becomes OUTGOING and is republished, while a
        // second click on OUTGOING does nothing.
        if (state != null && !Intrinsics.b(state.currentView, "OUTGOING")) {
            state.currentView = "OUTGOING";
            stateData.setValue(state);
        }
    }

    /**
     * Handle click on "switch" to block hidden calls
     */
    public void clickOnBlockHiddenCalls() {
        Loggers.INSTANCE.log("clickOnBlockHiddenCalls => ");

        l0_2.k(taggingManager, "settings_blacklist_block_hidden_call_enabled", "account_event",
                "settings_blacklist_block_hidden_call_enabled", null, 56);

        BlackListSettingsState state = (BlackListSettingsState) stateData.getValue();
        Unit result = null;
        if (state != null) {
            MeViewModel meViewModel = this.meViewModel;
            if (meViewModel == null) {
                Intrinsics.J("meViewModel");
                throw null;
            }
            // The state itself is not changed here. The inverted flag is sent to meViewModel as
            // is_allow_anonymous; for example, a state holding true sends false. The screen shows
            // it once updateState reads the user settings again.
            Boolean allowHiddenCalls = !state.isAllowHiddenCalls;
            meViewModel.updateFieldMe(allowHiddenCalls, "is_allow_anonymous", null);
            result = Unit.INSTANCE;
        }
        // Without a state there is nothing to toggle, so report it instead.
        if (result == null) {
            hideKeyboardEventData.setValue(new ShowMessageEvent("Voxtera error\nno state available!"));
        }
    }
}
