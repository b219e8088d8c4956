/*
 * Declares the keypad page's operations without state: setup through init and setParentViewModel,
 * the dial pad through getDialerState, events through getNavigationEvents, and the transfer
 * itself.
 */
package com.rennotor.ringover.ui.incall;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.components.DialPadController;

/**
 * Contract of the transfer sheet's keypad page: it transfers the call to the dialed number.
 */
public abstract class InCallDialerViewModel extends ViewModel {

    /** The transfer sheet's view model, which holds the call to transfer; the first one is kept. */
    public abstract void setParentViewModel(DialerViewModel viewModel);

    /**
     * Receives the number as a raw String.
     */
    public abstract void transferCall(String number);

    /**
     * Returns the DialPadController itself rather than a LiveData.
     */
    public abstract DialPadController getDialerState();

    /** Keys pressed (TransferErrorState) and invalid numbers (InvalidTransferNumber). */
    public abstract LiveData getNavigationEvents();

    public abstract void init(MeViewModel meViewModel, SipViewModel sipViewModel);
}
