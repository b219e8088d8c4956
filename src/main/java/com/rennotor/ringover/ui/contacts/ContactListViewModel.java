/*
 * Abstract contract for the contact-list screen model. handleAction wires it to a shared parent
 * model and a MeViewModel. The other methods cover refresh, closing search, adding, confirming
 * deletion and toggling selection by id. Three raw LiveData getters expose contacts, settings and
 * loading state.
 */
package com.rennotor.ringover.ui.contacts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

public abstract class ContactListViewModel extends ViewModel {

    public abstract void handleAction(ContactSharedViewModel parent, MeViewModel meViewModel);

    public abstract void refresh();
    
    public abstract void onSearchClosed();
    
    public abstract void onAddContact();
    
    public abstract void onDeleteConfirmed();

    public abstract void toggleContactSelection(long id, boolean isSelected);

    public abstract LiveData getContacts();
    
    public abstract LiveData getSettingsState();
    
    public abstract LiveData getLoadingState();
}
