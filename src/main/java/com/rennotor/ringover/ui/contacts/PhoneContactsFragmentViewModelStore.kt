/*
 * Supplies the ViewModelStore of the lazily resolved owner; the first call triggers the lazy owner
 * producer.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PhoneContactsFragmentViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
