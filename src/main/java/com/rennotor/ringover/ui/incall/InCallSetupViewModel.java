package com.rennotor.ringover.ui.incall;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;

import java.util.List;

/**
 * Contract for the contact picker used during a call; it loads, filters and selects contacts.
 */
public abstract class InCallSetupViewModel extends ViewModel {
    public abstract LiveData getContactList();

    public abstract void setContacts(List contacts);

    public abstract void setSearchText(String searchText);

    /**
     * Call this before refreshContacts, since loading needs the account and SIP view models.
     */
    public abstract void loadContacts(MeViewModel meViewModel, SipViewModel sipViewModel);

    public abstract void refreshContacts();

    public abstract void clearSearch();

    public abstract void selectContact(InCallViewModelInterface contact);

    public abstract MutableLiveData getSelectedContact();

    public abstract LiveData getCallState();
}
