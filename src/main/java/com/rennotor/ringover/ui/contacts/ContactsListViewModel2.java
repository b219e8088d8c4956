/*
 * Abstract ViewModel contract for a contacts list, with filter updates, search clearing, refresh
 * and a read-back of the current query.
 */
package com.rennotor.ringover.ui.contacts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public abstract class ContactsListViewModel2 extends ViewModel {

    /**
     * Unlike the loading state, the list is exposed as MutableLiveData, so code outside the
     * implementation can also set its value.
     */
    public abstract MutableLiveData getContactsList();

    public abstract LiveData getLoadingState();

    public abstract void updateFilter(String query, boolean isEnable);

    public abstract void clearSearch();

    public abstract void refresh();

    public abstract String getSearchQuery();
}
