/*
 * Abstract contract for a transfer dialer view model: it exposes contacts, dialer state and the
 * selected contact as LiveData, and receives click, back, tab-change and contact-choice events
 * from the UI.
 */
package com.rennotor.ringover.ui.incall;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.RingoverCall;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;

public abstract class DialerViewModel extends ViewModel {

    public abstract void clickOnContact();

    public abstract RingoverCall getRingoverCall();

    /**
     * These LiveData getters are raw types, so observers must cast the emitted values themselves.
     */
    public abstract LiveData getContactsLiveData();

    public abstract LiveData getDialerState();

    public abstract LiveData getSelectedContact();

    public abstract void onAskTransferCallReleased();

    /**
     * Tells the model which transfer tab is now shown.
     */
    public abstract void fragmentChanged(TransferTabCategory type);

    public abstract void clickOnTransferTitle();

    public abstract void onBackPressed();

    public abstract void clickOnDialer();

    public abstract void onContactChosen(ContactItemViewObject contactItemViewObject);

    public abstract void setParentViewModel(InCallViewModelInterface inCallViewModelInterface);

    /**
     * Hands in the user, SIP and call objects the implementation works with.
     */
    public abstract void setup(MeViewModel meViewModel, SipViewModel sipViewModel, RingoverCall ringoverCall);
}
