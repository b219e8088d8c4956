/*
 * Abstract view model contract that takes a parent DialerViewModel, a search text and the user and
 * SIP models, and exposes LiveData; getContacts emits Boolean values while getStatus holds the
 * list of contact items.
 */
package com.rennotor.ringover.ui.incall;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;

public abstract class InCallViewModel3 extends ViewModel {

    public abstract LiveData<Boolean> getContacts();

    public abstract LiveData getDialedNumber();

    public abstract MutableLiveData<java.util.List<com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject>> getStatus();

    public abstract void setParentViewModel(DialerViewModel dialerViewModel);

    public abstract void setSearchText(String str);

    public abstract void getContactsTeam();

    public abstract void setCall(MeViewModel meViewModel, SipViewModel sipViewModel);
}
