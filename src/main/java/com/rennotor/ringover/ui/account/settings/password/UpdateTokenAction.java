/*
 * Completion step of a password change, built by changePassword and run by its completion
 * observer. It builds LoginParams from the user's email, the new password and the device's Android
 * ID, and passes them to the auth use case. The resulting Single is observed on the main thread
 * and wrapped with a start callback and ResetLoadingAction. Its ConsumerSingleObserver goes into
 * the view model's CompositeDisposable, so onCleared disposes it along with the change request.
 */
package com.rennotor.ringover.ui.account.settings.password;

import actions.ResetAction;

import android.content.Context;
import android.provider.Settings;

import com.rennotor.appcore.business.account.FunctionConsumerAdapter;
import com.rennotor.appcore.business.auth.LoginParams;
import com.rennotor.appcore.network.RingoverApiResponse;

import disposables.CompositeDisposable;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import app.logging.Loggers;

import io.reactivex.Single;

import schedulers.SchedulerProvider;

import errors.ErrorLogger;

public final class UpdateTokenAction implements ResetAction {
    public final ChangePasswordSettingsViewModelImpl viewModel;
    /**
     * User snapshot taken when the change started; its email is read only when run executes.
     */
    public final RingoverApiResponse.UserResponse me;
    /**
     * Kept until run, where it becomes the login password.
     */
    public final String newPassword;

    public UpdateTokenAction(ChangePasswordSettingsViewModelImpl changePasswordSettingsViewModelImpl, RingoverApiResponse.UserResponse userResponse, String newPassword) {
        this.viewModel = changePasswordSettingsViewModelImpl;
        this.me = userResponse;
        this.newPassword = newPassword;
    }

    // Logs in again with the new password once the change has completed.
    @Override
    public final void run() {
        ChangePasswordSettingsViewModelImpl changePasswordSettingsViewModelImpl = this.viewModel;
        RingoverApiResponse.UserResponse userResponse = this.me;
        String newPassword = this.newPassword;
        Loggers.DEFAULT.log("changePassword => completed");
        String email = userResponse.getEmail();
        // A missing email turns into an empty login instead of null, so LoginParams never receives
        // null here.
        String login = email == null ? "" : email;
        Context context = changePasswordSettingsViewModelImpl.context;
        // Reads the ANDROID_ID value from Settings.Secure through the view model's context.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        LoginParams loginParams = new LoginParams(login, newPassword, deviceId);
        // The result is observed on the main thread so the success and error callbacks can set
        // LiveData directly.
        io.reactivex.internal.operators.single.i_2 subscribed = new io.reactivex.internal.operators.single.i_2(((Single) changePasswordSettingsViewModelImpl.authRequestUseCase.execute(loginParams)).observeOn(SchedulerProvider.mainThread()), ErrorLogger.background, 1);
        ChangePasswordSettingsSettingsViewModelImplUpdateToken1 onStart = new ChangePasswordSettingsSettingsViewModelImplUpdateToken1(changePasswordSettingsViewModelImpl);
        FunctionConsumerAdapter startConsumer = new FunctionConsumerAdapter(8, onStart);
        io.reactivex.internal.operators.single.d_2 withStart = new io.reactivex.internal.operators.single.d_2(subscribed, startConsumer, 1);
        // Kind 1 marks this as the login reset; it still only sets loadingState to false.
        ResetLoadingAction resetLoading = new ResetLoadingAction(changePasswordSettingsViewModelImpl, 1);
        Single withReset = new io.reactivex.internal.operators.single.i_2(withStart, resetLoading, 2);
        ChangePasswordSettingsSettingsViewModelImplUpdateToken3 onSuccess = new ChangePasswordSettingsSettingsViewModelImplUpdateToken3(changePasswordSettingsViewModelImpl);
        FunctionConsumerAdapter successConsumer = new FunctionConsumerAdapter(9, onSuccess);
        ChangePasswordSettingsSettingsViewModelImplUpdateToken4 onError = new ChangePasswordSettingsSettingsViewModelImplUpdateToken4(changePasswordSettingsViewModelImpl);
        FunctionConsumerAdapter errorConsumer = new FunctionConsumerAdapter(10, onError);
        // ConsumerSingleObserver takes the success consumer first and the error consumer second.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
        withReset.subscribe(observer);
        CompositeDisposable disposables = changePasswordSettingsViewModelImpl.disposables;
        // Added to the same CompositeDisposable as the change request, so onCleared cancels a
        // login still in flight.
        disposables.add(observer);
    }
}
