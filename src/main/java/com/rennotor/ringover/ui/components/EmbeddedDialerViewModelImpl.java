/*
 * Holds the dial-pad controller and an events LiveData for the embedded dialer. Each call to
 * initState creates a new DialPadController from the SIP view model and replaces any earlier one.
 * validateNumber logs the number and publishes a ValidateNumber action for the fragment's
 * observer.
 */
package com.rennotor.ringover.ui.components;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.logging.Loggers;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;

import kotlin.jvm.internal.Intrinsics;

import disposables.CompositeDisposable;

public final class EmbeddedDialerViewModelImpl extends EmbeddedDialerViewModel {

    public final MutableLiveData events;

    public DialPadController state;

    public final CompositeDisposable disposables;

    public EmbeddedDialerViewModelImpl(Context context) {
        // The context is only null-checked here; it is not stored.
        Intrinsics.checkNotNullParameter(context, "context");
        this.events = new MutableLiveData();
        this.disposables = new CompositeDisposable();
        Loggers.multiLogger.log("init => " + this);
    }

    @Override
    public final void onCleared() {
        // Releases the composite's subscriptions when the view model is cleared.
        this.disposables.dispose();
    }

    @Override
    public final void validateNumber(String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        Loggers.multiLogger.log("clickOnValidate => number: ".concat(number));
        // setValue must be called on the main thread, and an inactive observer receives only the
        // latest action.
        this.events.setValue(new ValidateNumber(number));
    }

    @Override
    public final DialPadController getState() {
        return this.state;
    }

    @Override
    public final LiveData getEvents() {
        return this.events;
    }

    @Override
    public final void initState(MeViewModel meViewModel, SipViewModel sipViewModel) {
        Intrinsics.checkNotNullParameter(meViewModel, "meViewModel");
        Intrinsics.checkNotNullParameter(sipViewModel, "sipViewModel");
        this.state = new DialPadController(sipViewModel, new EmbeddedDialerViewModelImplStateHandler(this));
    }
}
