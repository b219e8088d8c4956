/*
 * Runs a password change and then logs in again with the new password. changePassword builds a
 * Completable from the change use case, observes it on the main thread and subscribes it with a
 * CallbackCompletableObserver, whose completion action is UpdateTokenAction and whose error
 * consumer wraps a separate callback. ResetLoadingAction is layered onto that chain and sets
 * loadingState to false. initState must be called before changePassword, because changePassword
 * reads meViewModel without a null check. Every subscription goes into one CompositeDisposable,
 * which onCleared empties. cancel asks the attached account model to go back and posts
 * NavigateBackEvent.
 */
package com.rennotor.ringover.ui.account.settings.password;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import consumers.ConsumerAction;

import com.rennotor.appcore.business.account.AccountCallerIdUseCase;
import com.rennotor.appcore.business.account.ChangePasswordParams;
import com.rennotor.appcore.business.account.FunctionConsumerAdapter;
import com.rennotor.appcore.business.auth.AuthRequestUseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.AccountViewModel3;

import disposables.CompositeDisposable;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import app.logging.Loggers;

import actions.EmptyAction;

import io.reactivex.Completable;

import schedulers.SchedulerProvider;

import errors.ErrorLogger;

public final class ChangePasswordSettingsViewModelImpl extends ChangePasswordSettingsViewModel {

    /**
     * Set by initState; changePassword reads the current user from it, so it must not still be
     * null at that point.
     */
    public MeViewModel meViewModel;
    public final AuthRequestUseCase authRequestUseCase;
    /**
     * Runs the change request: execute receives ChangePasswordParams and its result is cast to
     * Completable.
     */
    public final AccountCallerIdUseCase changePasswordUseCase;
    /**
     * Read later by UpdateTokenAction to look up the device's Android ID for the re-login.
     */
    public final Context context;
    /**
     * Shared by the change request and the follow-up login subscription, so clearing it stops
     * both.
     */
    public final CompositeDisposable disposables;
    /**
     * ResetLoadingAction sets this to false after the change request and again after the login.
     */
    public final MutableLiveData loadingState;
    public final MutableLiveData navigationEvents;
    /**
     * Parent account model, kept from the first attachViewModel call; cancel skips it while it is
     * null.
     */
    public AccountViewModel3 viewModel;

    @Override
    public final void changePassword(String newPassword, String oldPassword) {
        MeViewModel meViewModel = this.meViewModel;
        RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
        // If no user has been published yet, nothing is sent and nothing is posted, so the call
        // has no visible effect.
        if (userResponse != null) {
            // ChangePasswordParams also takes the new password first, matching this method's
            // parameter order.
            ChangePasswordParams params = new ChangePasswordParams(newPassword, oldPassword);
            // Results arrive on the main thread, where LiveData.setValue must be called, so the
            // callbacks can update LiveData directly.
            Completable subscribed = ((Completable) this.changePasswordUseCase.execute(params)).observeOn(SchedulerProvider.mainThread()).subscribeOn(ErrorLogger.background);
            ChangePasswordSettingsSettingsViewModelImplChangePassword11 onStart = new ChangePasswordSettingsSettingsViewModelImplChangePassword11(this);
            FunctionConsumerAdapter startConsumer = new FunctionConsumerAdapter(6, onStart);
            EmptyAction emptyAction = com.bumptech.glide.c_2.o;
            // Two wrappers are layered here: the first carries the start callback with an empty
            // action, and the second carries an empty consumer with ResetLoadingAction.
            io.reactivex.internal.operators.completable.f_2 withStart = new io.reactivex.internal.operators.completable.f_2(subscribed,
                    startConsumer, emptyAction);
            ResetLoadingAction resetLoading = new ResetLoadingAction(this, 0);
            ConsumerAction emptyConsumer = com.bumptech.glide.c_2.p;
            Completable withReset = new io.reactivex.internal.operators.completable.f_2(withStart, emptyConsumer, resetLoading);
            // The user and the new password are captured now and used only when the change
            // completes.
            UpdateTokenAction updateToken = new UpdateTokenAction(this, userResponse, newPassword);
            ChangePasswordSettingsSettingsViewModelImplChangePassword14 onError = new ChangePasswordSettingsSettingsViewModelImplChangePassword14(this);
            FunctionConsumerAdapter errorConsumer = new FunctionConsumerAdapter(7, onError);
            // CallbackCompletableObserver takes the error consumer first and the completion action
            // second, so updateToken runs only on success.
            CallbackCompletableObserver observer = new CallbackCompletableObserver(errorConsumer, updateToken);
            withReset.subscribe(observer);
            CompositeDisposable disposables = this.disposables;
            // Tracked so that onCleared disposes a request still in flight and its callbacks stop
            // touching this model.
            disposables.add(observer);
        }
    }

    @Override
    public final LiveData getLoadingState() {
        return this.loadingState;
    }

    @Override
    public final LiveData getNavigationEvents() {
        return this.navigationEvents;
    }

    @Override
    public final void initState(MeViewModel meViewModel) {
        Loggers.DEFAULT.log("initState => ");
        this.meViewModel = meViewModel;
    }

    @Override
    public final void attachViewModel(AccountViewModel3 accountViewModel) {
        // Only the first model is kept; later calls with another model are ignored.
        if (this.viewModel == null) {
            this.viewModel = accountViewModel;
        }
    }

    @Override
    public final void onCleared() {
        // Disposes every tracked change and login subscription.
        this.disposables.clear();
    }

    @Override
    public final void cancel() {
        AccountViewModel3 accountViewModel = this.viewModel;
        if (accountViewModel != null) {
            accountViewModel.navigateBack();
        }
        // The event is posted even when no parent model is attached, so the screen's own observers
        // still see the back request.
        this.navigationEvents.setValue(NavigateBackEvent.INSTANCE);
    }

    /**
     * Both LiveData start without a value, so observers receive nothing until a request or cancel
     * posts one.
     */
    public ChangePasswordSettingsViewModelImpl(Context context, AccountCallerIdUseCase changePasswordUseCase, AuthRequestUseCase authRequestUseCase) {
        this.context = context;
        this.changePasswordUseCase = changePasswordUseCase;
        this.authRequestUseCase = authRequestUseCase;
        this.loadingState = new MutableLiveData();
        this.navigationEvents = new MutableLiveData();
        this.disposables = new CompositeDisposable();
    }
}
