/*
 * Resolves InCallViewModelInterface through SipManager.getSharedViewModel. It uses the fragment
 * plus an owner supplier that returns the host activity. Fragments of that activity can then share
 * one instance.
 */
package com.rennotor.ringover.ui.incall

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InCallTransferBottomSheetSharedViewModelDefault2(
		private val thisSharedViewModel: Fragment,
		from: InCallTransferBottomSheetSharedViewModelDefault1): () -> InCallViewModelInterface {
	private val qualifier: Qualifier? = null
	/**
	 * Default1 returns FragmentActivity, which is a ViewModelStoreOwner, so it fits this () ->
	 * ViewModelStoreOwner type without any wrapping.
	 */
	private val from: () -> ViewModelStoreOwner = from
	private val parameters: ParametersDefinition? = null

	override fun invoke() : InCallViewModelInterface {
		// The owner supplier runs inside this call, so the fragment must be attached or Default1
		// throws.
		return com.rennotor.appcore.sipmanager.SipManager.getSharedViewModel(thisSharedViewModel, InCallViewModelInterface::class, qualifier, from, parameters)
	}
}
