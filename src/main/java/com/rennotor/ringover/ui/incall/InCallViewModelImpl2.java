/*
 * View model behind the in-call dialer that cleans up a typed number, formats it with the user's
 * country code and hands the transfer to the SIP view model together with the parent dialer's
 * current call. init must run before transferCall, because transferCall throws an
 * uninitialized-property exception when meViewModel is still null, and also when sipViewModel is
 * null once a transfer is reached. setParentViewModel supplies the dialer whose call is
 * transferred. Any step that yields nothing is reported as an InvalidTransferNumber value on the
 * navigation LiveData.
 */
package com.rennotor.ringover.ui.incall;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.RingoverCall;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.components.DialPadController;
import com.google.android.play.core.assetpacks.l0_2;

import disposables.CompositeDisposable;

import kotlin.Pair;

import kotlin.Unit;

import app.logging.Loggers;

import kotlin.jvm.internal.Intrinsics;

public final class InCallViewModelImpl2 extends InCallDialerViewModel {
    public final Context context;

    public final CompositeDisposable disposables;
    /**
     * Null until init runs, so getDialerState returns null before then.
     */
    public DialPadController dialerState;

    /**
     * Receives InvalidTransferNumber when a transfer cannot be started, and is exposed to
     * observers through getNavigationEvents.
     */
    public final MutableLiveData navigationEvents;

    public MeViewModel meViewModel;

    public DialerViewModel parentViewModel;

    public SipViewModel sipViewModel;

    public InCallViewModelImpl2(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.navigationEvents = new MutableLiveData();
        this.disposables = new CompositeDisposable();
        Loggers.multiLogger.debug("init => " + this);
    }

    @Override
    public void setParentViewModel(DialerViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Loggers.multiLogger.debug("setParentViewModel => viewModel: " + viewModel);
        // Only the first parent is kept; later calls are logged but ignored, so the link cannot
        // change for the lifetime of this view model.
        if (this.parentViewModel == null) {
            this.parentViewModel = viewModel;
        }
    }

    @Override
    public void onCleared() {
        // Calls d() on the composite when the framework clears this view model.
        this.disposables.d();
    }


    @Override
    public void transferCall(String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        Loggers.multiLogger.debug("clickOnTransfer => transfer to: ".concat(number));
        StringBuilder builder = new StringBuilder();
        // numberNormalized keeps only the characters for which l0_2.s returns false, in their
        // original order; an empty number gives an empty string.
        for (char element : number.toCharArray()) {
            if (!l0_2.s(element)) {
                builder.append(element);
            }
        }
        String numberNormalized = builder.toString();
        Intrinsics.checkNotNullExpressionValue(numberNormalized, "filterTo(StringBuilder(), predicate).toString()");
        Context context = this.context;
        MeViewModel meViewModel = this.meViewModel;
        // meViewModel is assigned only by init, so reaching this point before init throws.
        if (meViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("meViewModel");
            throw null;
        }
        RingoverApiResponse.UserResponse oldValue = (RingoverApiResponse.UserResponse) meViewModel.getEventsLiveData().getValue();
        RingoverApiResponse.UserSettingsResponse settings;
        Unit unit = null;
        // The country code comes from the settings in the user LiveData's current value, and null
        // is passed when there is no value or no settings yet. The second element of the pair
        // returned by d_2.n is used as the final number.
        Pair formatted = retrofit2.d_2.n(context, numberNormalized, (oldValue == null || (settings = oldValue.getSettings()) == null) ? null : settings.getCc(), true, false, 32);
        if (formatted != null) {
            Object final_ = formatted.getSecond();
            Loggers.multiLogger.debug(AppUtils.concatObject("clickOnTransfer => transfer to final: ", final_));
            DialerViewModel dialerViewModel = this.parentViewModel;
            if (dialerViewModel != null) {
                RingoverCall originRingoverCall = dialerViewModel.getRingoverCall();
                if (originRingoverCall != null) {
                    Loggers.multiLogger.debug(AppUtils.concatCall("clickOnTransfer => Parent origin ringover call : ", originRingoverCall));
                    SipViewModel sipViewModel = this.sipViewModel;
                    if (sipViewModel != null) {
                        sipViewModel.showCallInfo(originRingoverCall, (String) final_);
                        unit = Unit.INSTANCE;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sipViewModel");
                        throw null;
                    }
                }
            }
        }
        // unit is set only after showCallInfo runs, so a null pair, a missing parent view model or
        // a parent with no current call all end here and emit InvalidTransferNumber.
        if (unit == null) {
            this.navigationEvents.setValue(new InvalidTransferNumber());
        }
    }

    @Override
    public DialPadController getDialerState() {
        return this.dialerState;
    }

    @Override
    public LiveData getNavigationEvents() {
        return this.navigationEvents;
    }

    @Override
    public void init(MeViewModel meViewModel, SipViewModel sipViewModel) {
        Intrinsics.checkNotNullParameter(meViewModel, "meViewModel");
        Intrinsics.checkNotNullParameter(sipViewModel, "sipViewModel");
        this.meViewModel = meViewModel;
        this.sipViewModel = sipViewModel;
        // A new controller is built on every init call, and each value it reports is passed as a
        // String to a fresh InitStateCallback bound to this view model.
        this.dialerState = new DialPadController(sipViewModel, value -> { new InitStateCallback(this).invoke((String) value); return kotlin.Unit.INSTANCE; });
    }
}
