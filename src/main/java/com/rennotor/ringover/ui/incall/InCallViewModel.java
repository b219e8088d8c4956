/*
 * Contract for an in-call view model. It exposes call state as LiveData along with a
 * DialPadController, is initialized with MeViewModel and SipViewModel, is linked to a parent
 * DialerViewModel and accepts search text.
 */
package com.rennotor.ringover.ui.incall;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.components.DialPadController;

public abstract class InCallViewModel extends ViewModel {

    public abstract LiveData getCallState();

    public abstract DialPadController getDialPadController();

    public abstract void initialize(MeViewModel meViewModel, SipViewModel sipViewModel);

    public abstract void setParentViewModel(DialerViewModel mCallViewModel);

    public abstract void setSearchText(String number);
}
