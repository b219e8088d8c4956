package com.rennotor.ringover.ui.contacts;

import com.rennotor.ringover.business.MeViewModel;

/**
 * Contact list view model contract; getters expose observable values for the UI.
 */
public abstract class ContactsViewModel extends androidx.lifecycle.x0_2 {
    public abstract androidx.lifecycle.x_2 getContacts();

    public abstract androidx.lifecycle.x_2 getError();

    public abstract androidx.lifecycle.x_2 getEvents();

    public abstract androidx.lifecycle.x_2 getLoading();

    public abstract void setShowPermission(boolean showPermission);

    public abstract void setSearchQuery(String query);

    /**
     * Links this model to the list view model that drives its search and data.
     */
    public abstract void setParentViewModel(ContactsListViewModel2 contactsListViewModel2, MeViewModel meViewModel);
}
