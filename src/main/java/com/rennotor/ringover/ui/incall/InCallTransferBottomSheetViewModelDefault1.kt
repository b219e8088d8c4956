/*
 * Resolves a DialerViewModel through SipManager.getViewModel, using the given owner both as the
 * fragment and as the store owner.
 */
package com.rennotor.ringover.ui.incall

import androidx.lifecycle.LifecycleOwner
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InCallTransferBottomSheetViewModelDefault1(
		private val viewModelOwner: LifecycleOwner): () -> DialerViewModel {
	private val qualifier: Qualifier? = null
	private val parameters: ParametersDefinition? = null

	override fun invoke() : DialerViewModel {
		// The cast throws ClassCastException unless the owner is a Fragment; the lambda hands back
		// that same owner as the store.
		return com.rennotor.appcore.sipmanager.SipManager.getViewModel(viewModelOwner as androidx.fragment.app.Fragment, DialerViewModel::class, qualifier, { viewModelOwner }, parameters)
	}
}
