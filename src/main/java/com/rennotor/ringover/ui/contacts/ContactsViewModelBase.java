package com.rennotor.ringover.ui.contacts;

import com.rennotor.ringover.business.MeViewModel;

/**
 * The same contract as ContactsViewModel, declared as a separate type.
 */
public abstract class ContactsViewModelBase extends androidx.lifecycle.x0_2 {
    public abstract androidx.lifecycle.x_2 getContacts();

    public abstract androidx.lifecycle.x_2 getError();

    public abstract androidx.lifecycle.x_2 getEvents();

    public abstract androidx.lifecycle.x_2 getLoading();

    public abstract void setShowPermission(boolean showPermission);

    public abstract void setSearchQuery(String query);

    public abstract void setParentViewModel(ContactsListViewModel2 contactsListViewModel2, MeViewModel meViewModel);
}
