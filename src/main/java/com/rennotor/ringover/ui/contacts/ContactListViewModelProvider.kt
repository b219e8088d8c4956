/*
 * Resolves ContactListViewModel through Koin, scoped to the given ViewModelStoreOwner, with no
 * qualifier or parameters.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ContactListViewModelProvider(
    private val owner: ViewModelStoreOwner
) : () -> Any {
    override fun invoke(): Any {
        return owner.getViewModel(
            clazz = ContactListViewModel::class,
            qualifier = null,
            parameters = null
        )
    }
}
