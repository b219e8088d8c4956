/*
 * Returns the ViewModelStore of the value e_2.b yields for ownerDelegate, read anew on each call.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bumptech.glide.e_2

class IvrContactsFragmentViewModelsStoreProducer (private val ownerDelegate:Lazy<ViewModelStoreOwner>):() -> ViewModelStore {
    override fun invoke(): ViewModelStore {
       return e_2.b(ownerDelegate).viewModelStore

    }
}
