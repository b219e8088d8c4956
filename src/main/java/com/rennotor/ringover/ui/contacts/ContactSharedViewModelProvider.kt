/*
 * Resolves ContactSharedViewModel through Koin for the fragment and stores it in the owner
 * returned by from. Fragments whose from returns the same host activity get the same instance.
 */
package com.rennotor.ringover.ui.contacts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class ContactSharedViewModelProvider(
    private val fragment: Fragment,
    // A ContactsActivityProvider or an ActivityOwnerProvider: either hands on the host activity.
    private val from: () -> ViewModelStoreOwner
) : () -> ContactSharedViewModel {
    override fun invoke(): ContactSharedViewModel {
        // from is called inside the owner lambda rather than when this provider is built.
        return fragment.getSharedViewModel(
            null, null, { ViewModelOwner.from(from(), null) },
            ContactSharedViewModel::class,
            null
        )
    }
}
