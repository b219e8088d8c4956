/*
 * Adapts an untyped producer into a ViewModelStoreOwner producer; the cast throws when the
 * produced object is not an owner.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.ViewModelStoreOwner

class PhoneContactsFragmentViewModelsOwner(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
