/*
 * Produces the CreationExtras used to create a view model. It tries three sources in order and
 * falls back to CreationExtras.Empty.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
	() -> CreationExtras {

	/**
	 * This is always null, so the first source never applies. The owner's default extras are used
	 * whenever the owner offers them.
	 */
	private val extrasProducer: (() -> CreationExtras)? = null

	override fun invoke(): CreationExtras {
		return extrasProducer?.invoke()
			?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
			?: CreationExtras.Empty
	}
}
