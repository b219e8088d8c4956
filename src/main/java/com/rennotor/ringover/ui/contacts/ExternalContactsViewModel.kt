/*
 * Declares the external contacts page's streams (contact list, loading flag, error action, search
 * text) and the calls that start, page, refresh, search and clear it.
 */
package com.rennotor.ringover.ui.contacts

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.rennotor.ringover.business.MeViewModel

/**
 * Contract of the external contacts page: a paged list searched through the parent contacts
 * screen's query.
 */
abstract class ExternalContactsViewModel : ViewModel() {
    abstract fun getContacts(): LiveData<CallLogListState>

    abstract fun getLoadingState(): LiveData<Boolean>

    abstract fun getErrorState(): LiveData<ContactAction>

    abstract fun getSearchResults(): LiveData<String>

    abstract fun onStart()

    abstract fun loadNextPaging()

    abstract fun refreshContacts()

    /**
     * Links the page to the parent contacts list view model and the MeViewModel, with a Context.
     */
    abstract fun setParentViewModel(context: Context, parentViewModel: ContactsListViewModel2, meViewModel: MeViewModel)

    abstract fun clearDisposables()

    abstract fun search(query: String)
}
