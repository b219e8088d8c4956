/*
 * Factory that looks up SipViewModel in the Koin container reachable from the given component,
 * with no qualifier or parameters.
 */
package com.rennotor.ringover.ui.incall

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.SipViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InCallTransferBottomSheetInjectDefault2(
		private val thisInject: ComponentCallbacks): () -> SipViewModel {
	/**
	 * Both null, so the default, unnamed SipViewModel definition is resolved.
	 */
	private val qualifier: Qualifier? = null
	private val parameters: ParametersDefinition? = null

	override fun invoke() : SipViewModel {
		// Each call asks Koin again; the instance returned depends on the definition's scope.
		return thisInject.getKoin().get<SipViewModel>(qualifier, parameters)
	}
}
