/*
 * Abstract ViewModel contract for importing contacts. Implementations publish progress, errors,
 * sync state and import state as LiveData, and accept filter text, a sync toggle and a request to
 * start an import.
 */
package com.rennotor.ringover.ui.contacts;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

public abstract class ContactImportViewModel extends ViewModel {

    /**
     * The LiveData getters are raw types, so observers must cast the values they receive.
     */
    public abstract LiveData getProgress();

    public abstract LiveData getErrors();

    public abstract LiveData getSyncState();

    public abstract LiveData getImportState();

    public abstract void setFilterText(String query);

    public abstract void setSyncEnabled(boolean enabled);

    /**
     * The caller supplies the Context, the contacts list view model and a MeViewModel.
     */
    public abstract void startImport(Context context, ContactsListViewModel2 contactsListViewModelImpl, MeViewModel meViewModel);
}
