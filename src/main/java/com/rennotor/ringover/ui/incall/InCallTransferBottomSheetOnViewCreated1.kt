/*
 * Click handler that forwards a tap to viewModel.clickOnTransferTitle and ignores the view.
 */
package com.rennotor.ringover.ui.incall

import android.view.View

internal class InCallTransferBottomSheetOnViewCreated1(
  private val owner: InCallTransferBottomSheet): (View) -> Unit {
  override fun invoke(view: View) {
    owner.viewModel.clickOnTransferTitle()
  }
}
