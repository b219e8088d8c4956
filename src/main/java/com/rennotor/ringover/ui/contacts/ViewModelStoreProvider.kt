/*
 * Returns the ViewModelStore of the lazily resolved owner. The first call initialises the Lazy,
 * and later calls reuse that same owner.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
	() -> ViewModelStore {

	override fun invoke(): ViewModelStore {
		return ownerDelegate.value.viewModelStore
	}
}
