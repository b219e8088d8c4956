package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.rennotor.ringover.business.MeViewModel

/**
 * Contract of a contact's call-log tab (ContactDetailsCallLogFragment): the contact's calls that the
 * user answered, narrowed by one of the three filter buttons, the loading flag and the actions (a
 * call log to open, an error to show).
 */
abstract class ContactDetailsCallLogViewModelInterface : ViewModel() {

    /** Which calls the list shows. */
    enum class FilterView { All, Missed, Voicemail }

    /** The list shown and the filter it was built for. */
    abstract val loadingState: LiveData<ContactsState>

    /** True while the call logs load. */
    abstract val loading: LiveData<Boolean>

    /** A call log to open (ContactCallLogAction) or an error to show (ErrorState). */
    abstract val actions: LiveData<ContactsAction>

    /** Loads the call logs of the contact once; later calls with the same contact do nothing. */
    abstract fun initialize(contactId: Long, meViewModel: MeViewModel)

    /** The "All" button: loads the call logs again and shows them all. */
    abstract fun refresh()

    /** The "Missed" button: shows the missed calls only. */
    abstract fun addContact()

    /** The "Voicemail" button: shows the voicemails (received or dropped) only. */
    abstract fun onSearchClosed()
}
