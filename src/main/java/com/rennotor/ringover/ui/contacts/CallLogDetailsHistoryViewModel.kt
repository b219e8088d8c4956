/*
 * Abstract view model behind the contact details screen, extending ContactSharedViewModel so its
 * tabs can reach it. It exposes state, loading and events as LiveData. It takes one call for each
 * lifecycle step and each header button.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.LiveData
import com.rennotor.ringover.business.MeViewModel

/**
 * The contact details screen's own view model: it loads the contact (team mate, external or phone
 * contact) from the cache or the servers, shares it with the screen's tabs as [state], and turns the
 * header's buttons into [getUiEvents].
 */
abstract class CallLogDetailsHistoryViewModel : ContactSharedViewModel() {
    /**
     * Each read goes through getContactState(), so the shared state and the screen observe the
     * same LiveData.
     */
    override val state: LiveData<ContactState> get() = getContactState()

    abstract fun setMeViewModel(viewModel: MeViewModel)
    abstract fun setContact(contactId: Long, contactType: String?)
    abstract fun loadCachedContacts()
    abstract fun onViewReady()
    abstract fun onResume()
    abstract fun onBackClick()
    abstract fun onCallClick()
    abstract fun onMessageClick()
    abstract fun onSettingsClick()
    abstract fun onEditContactClick()
    abstract fun onDeleteContactClick()
    abstract fun deleteExternalContact()
    abstract fun onLostMe()
    abstract fun onLostToken()
    abstract fun getLoadingState(): LiveData<Boolean>
    abstract fun getUiEvents(): LiveData<ContactEvent>
    abstract fun getContactState(): LiveData<ContactState>
}
