package com.rennotor.ringover.ui.contacts

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class ContactSharedViewModelProvider(
    private val fragment: Fragment,
    private val from: ContactsActivityProvider
) : () -> Any {
    /**
     * Scopes the view model to the host activity, so fragments of the same activity get the same
     * instance.
     */
    override fun invoke(): Any {
        return fragment.getSharedViewModel(
            ContactSharedViewModel::class,
            null,
            from,
            null
        )
    }
}
