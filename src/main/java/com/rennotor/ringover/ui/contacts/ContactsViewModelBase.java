/*
 * Abstract contract for a contacts list view model: LiveData getters for contacts, error, events
 * and loading, setters for the search query and permission display, a loadContacts command, and
 * setParentViewModel to attach a ContactsListViewModel2 and a MeViewModel.
 */
package com.rennotor.ringover.ui.contacts;

import com.rennotor.ringover.business.MeViewModel;

public abstract class ContactsViewModelBase extends androidx.lifecycle.x0_2 {
    public abstract androidx.lifecycle.LiveData getContacts();

    public abstract androidx.lifecycle.LiveData getError();

    public abstract androidx.lifecycle.LiveData getEvents();

    public abstract androidx.lifecycle.LiveData getLoading();

    public abstract void setShowPermission(boolean showPermission);

    public abstract void setSearchQuery(String query);

    /** Reloads the list; forced skips the cache. */
    public abstract void loadContacts(boolean isForced);

    public abstract void setParentViewModel(ContactsListViewModel2 contactsListViewModel2, MeViewModel meViewModel);
}
