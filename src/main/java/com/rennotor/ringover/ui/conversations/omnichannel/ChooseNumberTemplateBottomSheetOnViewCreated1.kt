/*
 * Button click handler that passes the sheet's selectedUuId to handleButtonClick; while no
 * template is selected, it does nothing and leaves the sheet open.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import android.view.View

internal class ChooseNumberTemplateBottomSheetOnViewCreated1(
  private val `this$0`: ChooseNumberTemplateBottomSheet,
) : (View) -> Unit {
  override fun invoke(it: View) {
    val uuId = `this$0`.selectedUuId
    if (uuId != null) {
      ChooseNumberTemplateBottomSheet.handleButtonClick(`this$0`, uuId)
    }
  }
}
