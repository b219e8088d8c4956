/*
 * Contract for the search screen's view model. init receives the account, the SIP view model and a
 * search flag, loadContacts and setQuery drive loading, and three streams expose team contacts,
 * phone contacts and errors.
 */
package com.rennotor.ringover.ui.components;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.business.MeViewModel;

public abstract class SearchViewModel extends ViewModel {
    public abstract void loadContacts();

    public abstract MutableLiveData getErrors();

    public abstract LiveData getTeamContactsLiveData();

    public abstract LiveData getPhoneContactsLiveData();

    public abstract void init(MeViewModel meViewModel, SipViewModel sipViewModel, boolean z);

    public abstract void setQuery(String str);
}
