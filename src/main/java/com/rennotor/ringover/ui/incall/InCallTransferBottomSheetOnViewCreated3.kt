/*
 * Click handler that forwards a tap to viewModel.clickOnContact and ignores the view.
 */
package com.rennotor.ringover.ui.incall

import android.view.View

internal class InCallTransferBottomSheetOnViewCreated3(
  private val owner: InCallTransferBottomSheet): (View) -> Unit {
  override fun invoke(view: View) {
    owner.viewModel.clickOnContact()
  }
}
