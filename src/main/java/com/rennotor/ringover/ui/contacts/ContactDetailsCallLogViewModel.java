/*
 * Declares an abstract ViewModel with LiveData getters for call logs, contact details, numbers and
 * user, setters for the notes flag and the contact name, and an initialize that takes a
 * ContactsListViewModel2 parent and the MeViewModel.
 */
package com.rennotor.ringover.ui.contacts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

/**
 * Contract that the team user groups tab's view model fills: TeamUserGroupsViewModelImpl returns
 * its error, loading, search and item streams through these getters.
 */
public abstract class ContactDetailsCallLogViewModel extends ViewModel {
    /**
     * The getters return raw LiveData, so observers have to cast the values they receive.
     */
    public abstract LiveData getCallLogs();

    public abstract LiveData getContactDetails();

    public abstract LiveData getNumbers();

    public abstract LiveData getUser();

    public abstract void setShowNotes(boolean forced);

    public abstract void setContactName(String query);

    public abstract void initialize(ContactsListViewModel2 parentViewModel, MeViewModel meViewModel);
}
