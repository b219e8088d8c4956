/*
 * Defines the dialer view model the fragment uses. initState must come before getState, which
 * returns the dial-pad controller, and getEvents carries the actions validateNumber emits.
 */
package com.rennotor.ringover.ui.components;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;

public abstract class EmbeddedDialerViewModel extends ViewModel {

    public abstract void validateNumber(String number);

    public abstract DialPadController getState();

    public abstract LiveData getEvents();

    public abstract void initState(MeViewModel meViewModel, SipViewModel sipViewModel);
}
