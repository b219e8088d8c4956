/*
 * Abstract contract for a contacts view model. It exposes contacts, search, events and loading as
 * LiveData, with loadContacts and search as commands, and setParentViewModel links it to a
 * ContactsListViewModel2 and a MeViewModel.
 */
package com.rennotor.ringover.ui.contacts;

import com.rennotor.ringover.business.MeViewModel;

public abstract class ContactsViewModel extends androidx.lifecycle.x0_2 {
    public abstract androidx.lifecycle.LiveData getContacts();

    public abstract androidx.lifecycle.LiveData getSearch();

    public abstract androidx.lifecycle.LiveData getEvents();

    public abstract androidx.lifecycle.LiveData getLoading();

    public abstract void loadContacts(boolean forced);

    public abstract void search(String query);

    public abstract void setParentViewModel(ContactsListViewModel2 contactsListViewModel2, MeViewModel meViewModel);
}
