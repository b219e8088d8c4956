/*
 * Chooses which CreationExtras to use when building a view model: a producer's extras, the owner's
 * default extras, or an empty set.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class TeamUserGroupsFragment2CreationExtrasProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    // Optional values - can be null
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * extrasProducer is always null here, so the owner decides. Reading ownerDelegate.value
     * creates the lazy owner on first use. An owner without a default factory falls through to
     * CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
