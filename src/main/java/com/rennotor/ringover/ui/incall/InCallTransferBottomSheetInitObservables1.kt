/*
 * Observer for button-state updates on the transfer bottom sheet. It toggles the dialer and
 * contact buttons and adds or removes the transfer button's leading arrow.
 */
package com.rennotor.ringover.ui.incall

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.rennotor.ringover.R

/**
 * Applies a InCallButtonState to the sheet's buttons; each flag sets one view.
 */
internal class InCallTransferBottomSheetInitObservables1(
  private val owner: InCallTransferBottomSheet): (InCallButtonState) -> Unit {
  override fun invoke(state: InCallButtonState) {
    owner.binding.transferDialerBtn.isVisible = state.isDialerBtnVisible
    owner.binding.transferContactBtn.isVisible = state.isContactBtnVisible
    if (state.isBackIconVisible) {
      // Puts the back arrow in the start (left) slot at its own size; requireContext throws if the
      // sheet is not attached.
      owner.binding.transferButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(owner.requireContext(), R.drawable.ic_arrow_back),null,null,null)
    } else {
      // Clearing all four slots removes the arrow set by the other branch.
      owner.binding.transferButton.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
    }
  }
}
