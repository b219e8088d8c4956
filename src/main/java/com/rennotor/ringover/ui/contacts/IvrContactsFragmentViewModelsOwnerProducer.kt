/*
 * Wraps an owner producer and calls it afresh on every invoke, with nothing cached here.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.ViewModelStoreOwner

class IvrContactsFragmentViewModelsOwnerProducer (private val ownerProducer: () -> ViewModelStoreOwner):() -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()

    }
}
