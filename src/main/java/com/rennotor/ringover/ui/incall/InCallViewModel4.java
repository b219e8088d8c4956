/*
 * Abstract contract for an in-call view model. init receives the user and SIP view models, and
 * setParentViewModel links a dialer view model. The remaining methods expose transfer and
 * ask-transfer state as LiveData and react to clicks on transfer, ask-transfer and hang-up, to
 * contact selection and to showing the dialer.
 */
package com.rennotor.ringover.ui.incall;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;

public abstract class InCallViewModel4 extends ViewModel {
    public abstract LiveData getAskTransferState();

    public abstract LiveData getTransferState();

    public abstract void init(MeViewModel meViewModel, SipViewModel sipViewModel);

    public abstract void onClickAskTransfer();

    public abstract void onClickHangup();

    public abstract void onClickTransfer();

    public abstract void onContactSelected(ContactItemViewObject contactItemViewObject);

    public abstract void onShowDialer();

    public abstract void setParentViewModel(DialerViewModel dialerViewModel);
}
