/*
 * Picks the ViewModelProvider.Factory. It uses the lazily resolved owner's default factory when
 * that owner has one, and otherwise the default factory of the thisViewModels fragment.
 */
package com.rennotor.ringover.ui.contacts

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
	private val thisViewModels: Fragment,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

	override fun invoke(): ViewModelProvider.Factory {
		// Reading ownerDelegate.value resolves the lazy owner on the first call, so this call must
		// happen while the owner is available.
		return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
			?: thisViewModels.defaultViewModelProviderFactory
	}
}
