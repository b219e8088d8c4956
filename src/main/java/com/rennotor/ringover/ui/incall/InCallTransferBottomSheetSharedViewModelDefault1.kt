/*
 * Supplies the fragment's host activity as the owner for view models shared across that activity.
 */
package com.rennotor.ringover.ui.incall

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class InCallTransferBottomSheetSharedViewModelDefault1(
		private val thisSharedViewModel: Fragment): () -> FragmentActivity {
	override fun invoke() : FragmentActivity {
		// activity is null before attach and after detach, so calling outside that window throws.
		return thisSharedViewModel.activity
			?: throw TypeCastException("null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner")
	}
}
