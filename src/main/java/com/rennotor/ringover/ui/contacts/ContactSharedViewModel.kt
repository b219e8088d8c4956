package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/**
 * The contact details screen's view model shared by its tabs (info, call log, social data),
 * scoped to the host activity: each tab maps its own rows from the contact shown.
 */
abstract class ContactSharedViewModel : ViewModel() {
    /** The contact shown, null until it is loaded. */
    abstract val state: LiveData<ContactState>
}
