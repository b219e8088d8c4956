/*
 * Observer that shows the incoming duration text and switches the transfer button to its in-call
 * label.
 */
package com.rennotor.ringover.ui.incall

import com.rennotor.ringover.R

internal class InCallTransferBottomSheetInitObservables3(
  private val owner: InCallTransferBottomSheet): (String) -> Unit {
  override fun invoke(msg: String) {
    // Nothing here hides the duration again once shown.
    owner.binding.duration.visibility = android.view.View.VISIBLE
    owner.binding.transferButton.text = owner.getString(R.string.incall_transfer_incall)
    owner.binding.duration.text = msg
  }
}
