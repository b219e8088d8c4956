/*
 * Picks the view model factory. The store owner's own default factory is used when it has one.
 * Otherwise the fragment's default factory is used, so a store owner without
 * HasDefaultViewModelProviderFactory still gets a factory.
 */
package com.rennotor.ringover.ui.contacts

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class TeamContactsFragmentSpecialViewModels4(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) :
    () -> Any {
    override fun invoke(): Any {
        return com.bumptech.glide.e_2.b(owner).let { storeOwner ->
            if (storeOwner is HasDefaultViewModelProviderFactory) {
                storeOwner.defaultViewModelProviderFactory
            } else {
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}
