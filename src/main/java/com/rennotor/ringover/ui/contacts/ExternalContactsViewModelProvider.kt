/*
 * Looks up ExternalContactsViewModel through Koin's getViewModel, scoped to the given
 * ViewModelStoreOwner. Because the lookup goes through the owner's store, repeated calls on the
 * same owner return the same instance.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ExternalContactsViewModelProvider(private val owner: ViewModelStoreOwner) :
	() -> ExternalContactsViewModel? {

	/**
	 * Both stay null, so the lookup uses no qualifier and passes no parameters.
	 */
	private val qualifier: Qualifier? = null
	private val parameters: ParametersDefinition? = null

	override fun invoke(): ExternalContactsViewModel? {
		return owner.getViewModel(
			clazz = ExternalContactsViewModel::class,
			qualifier = qualifier,
			parameters = parameters
		)
	}
}
