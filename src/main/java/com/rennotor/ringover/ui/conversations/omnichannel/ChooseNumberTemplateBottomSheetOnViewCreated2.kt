/*
 * Second button handler with the same rule: handleButtonClick runs only once a template uuId has
 * been selected, and otherwise the click is ignored.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import android.view.View

internal class ChooseNumberTemplateBottomSheetOnViewCreated2(
  private val `this$0`: ChooseNumberTemplateBottomSheet,
) : (View) -> Unit {
  override fun invoke(it: View) {
    val uuId = `this$0`.selectedUuId
    if (uuId != null) {
      ChooseNumberTemplateBottomSheet.handleButtonClick(`this$0`, uuId)
    }
  }
}
