package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ContactListViewModelProvider(
    private val owner: LifecycleOwner
) : () -> Any {
    /**
     * Scoped to the given owner, so each owner gets its own instance, fetched again on every call.
     */
    override fun invoke(): Any {
        return owner.getViewModel(
            ContactListViewModel::class,
            null,
            null
        )
    }
}
