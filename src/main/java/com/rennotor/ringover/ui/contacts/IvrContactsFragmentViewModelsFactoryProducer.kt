/*
 * Chooses the ViewModelProvider.Factory for a view model lookup. It prefers the owner's default
 * factory and falls back to the fragment's own default.
 */
package com.rennotor.ringover.ui.contacts

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bumptech.glide.e_2

class IvrContactsFragmentViewModelsFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return e_2.b(ownerDelegate).let { owner ->
            return@let if (owner is HasDefaultViewModelProviderFactory)
                // An owner implementing HasDefaultViewModelProviderFactory still falls back to the
                // fragment's factory if its own is null, and any other owner always gets the
                // fragment's.
                owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            else
                fragment.defaultViewModelProviderFactory
        }

    }
}
