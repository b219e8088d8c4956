/*
 * Returns whatever ViewModelStoreOwner the wrapped producer yields. It calls the producer again on
 * every invocation, with no caching.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
	() -> ViewModelStoreOwner {

	override fun invoke(): ViewModelStoreOwner {
		return ownerProducer()
	}
}
