/*
 * Computes the CreationExtras used when creating a view model for a lazily resolved owner.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class PhoneContactsFragmentViewModelCreationExtras : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // extrasProducer is always null here, so the result is the owner's default extras when it
        // implements HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty; reading
        // ownerDelegate.value resolves the lazy owner on first call.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as?
                HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }


    private val ownerDelegate: Lazy<ViewModelStoreOwner>

    private val extrasProducer: (() -> CreationExtras)?

    constructor(
        ownerDelegate: Lazy<ViewModelStoreOwner>
    ) {
        this.ownerDelegate = ownerDelegate
        this.extrasProducer = null
    }
}
