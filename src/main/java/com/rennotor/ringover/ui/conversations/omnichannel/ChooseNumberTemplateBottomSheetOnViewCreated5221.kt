/*
 * Click handler for one template row with two modes, chosen by the sheet's showValidate and
 * showSend flags. In select mode it records the uuId and enables both buttons, so the button
 * handlers can pass selectedUuId on. In direct mode it sends uuId and data to the listener and
 * closes the sheet.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import android.view.View
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationNumberTemplateResponse
import app.logging.Loggers

internal class ChooseNumberTemplateBottomSheetOnViewCreated5221(
  private val `this$0`: ChooseNumberTemplateBottomSheet,
  private val `$state`: ChannelConversationNumberTemplateResponse,
) : (View) -> Unit {
  override fun invoke(it: View) {
    // With validate or send buttons the click only selects; otherwise it picks the template directly
    if (this.`this$0`.showValidate || `this$0`.showSend) {
      val uuId = `$state`.uuId
      Loggers.multiLogger.debug("onSelectTemplate => uuId: $uuId")
      `this$0`.selectedUuId = uuId
      this.`this$0`.binding.validateBtn.isEnabled = true
      this.`this$0`.binding.sendBtn.isEnabled = true
      // Rebinding every row redraws both the old and the new selection borders, since each row
      // compares its uuId with selectedUuId.
      this.`this$0`.binding.recycler.adapter?.notifyDataSetChanged()
    } else {
      val uuId = `$state`.uuId
      // A null data value is sent as an empty string.
      val data = `$state`.`data` ?: ""
      Loggers.multiLogger.debug("clickOnTemplate => uuId: $uuId")
      val listener = `this$0`.listener
      if (listener != null) {
        listener.onMessageAction(uuId, data)
      }
      `this$0`.dismiss()
    }
  }
}
