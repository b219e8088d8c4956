/*
 * Factory that looks up MeViewModel in the Koin container reachable from the given component, with
 * no qualifier or parameters.
 */
package com.rennotor.ringover.ui.incall

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InCallTransferBottomSheetInjectDefault1(
		private val thisInject: ComponentCallbacks): () -> MeViewModel {
	/**
	 * With both qualifier and parameters null, the default, unnamed MeViewModel definition is
	 * resolved.
	 */
	private val qualifier: Qualifier? = null
	private val parameters: ParametersDefinition? = null

	override fun invoke() : MeViewModel {
		// Each call asks Koin again; whether the same instance returns depends on how the
		// definition is declared.
		return thisInject.getKoin().get<MeViewModel>(qualifier, parameters)
	}
}
