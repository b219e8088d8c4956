package com.rennotor.ringover.ui.contacts

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves a [MeViewModel] from the root Koin scope of the given [ComponentCallbacks].
 */
class MeViewModelProvider(private val callbacks: ComponentCallbacks) : () -> MeViewModel? {

	/**
	 * No qualifier or parameters, so the default root-scope definition of MeViewModel is resolved.
	 */
	private val qualifier: Qualifier? = null
	private val parameters: ParametersDefinition? = null

	override fun invoke(): MeViewModel? {
		return callbacks.getKoin().rootScope.get(
			qualifier = qualifier,
			clazz = MeViewModel::class,
			parameters = parameters
		)
	}
}
