/*
 * Abstract contract for a contacts list model that is bound to a Context, a ContactsListViewModel2
 * parent and a MeViewModel. It takes a search query and is told about start, resume and stop.
 * Search results, contacts, loading and errors are exposed as raw LiveData.
 */
package com.rennotor.ringover.ui.contacts;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

public abstract class ContactsListViewModel extends ViewModel {
    public abstract void bindParent(Context context, ContactsListViewModel2 cvm, MeViewModel mvm);
    public abstract void setSearchQuery(String query);
    public abstract void onResume();
    public abstract void onStop();
    public abstract void onStart();

    public abstract LiveData getSearchResults();
    public abstract LiveData getContacts();
    public abstract LiveData getLoadingState();
    public abstract LiveData getErrorState();
}
