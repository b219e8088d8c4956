/*
 * Supplies CreationExtras for a view model lookup. It gives the owner's default extras when the
 * owner offers a default factory, and CreationExtras.Empty otherwise.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.e_2

class IvrContactsFragmentViewModelsExtrasProducer(private val ownerDelegate:Lazy<ViewModelStoreOwner>):() -> CreationExtras {
    /**
     * Fixed at null, so the elvis in invoke always takes the owner-based branch.
     */
    private val extrasProducer: (() -> CreationExtras)? = null
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (e_2.b(ownerDelegate).let { owner ->
            return@let if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        })

    }
}
