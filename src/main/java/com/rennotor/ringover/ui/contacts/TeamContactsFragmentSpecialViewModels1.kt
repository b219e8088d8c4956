/*
 * Calls the owner producer and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException for anything else.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.ViewModelStoreOwner

class TeamContactsFragmentSpecialViewModels1(private val ownerProducer: () -> Any) :
    () -> Any {
    override fun invoke(): Any = ownerProducer() as ViewModelStoreOwner
}
