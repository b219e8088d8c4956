/*
 * Returns the viewModelStore of the store owner that e_2.b yields from the lazy owner.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class TeamContactsFragmentSpecialViewModels2(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> Any {
    override fun invoke(): Any = com.bumptech.glide.e_2.b(owner).viewModelStore
}
