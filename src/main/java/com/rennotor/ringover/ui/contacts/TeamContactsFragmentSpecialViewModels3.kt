/*
 * Supplies creation extras for a view model. Because extrasProducer is always null, the result
 * always comes from the store owner that e_2.b yields from the lazy owner.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class TeamContactsFragmentSpecialViewModels3(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> Any {
    private val extrasProducer: (() -> Any)? = null
    override fun invoke(): Any {
        // An owner that has a default factory gives its defaultViewModelCreationExtras; any other
        // owner gets CreationExtras.Empty.
        return extrasProducer?.invoke() as CreationExtras? ?: com.bumptech.glide.e_2.b(owner).let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
