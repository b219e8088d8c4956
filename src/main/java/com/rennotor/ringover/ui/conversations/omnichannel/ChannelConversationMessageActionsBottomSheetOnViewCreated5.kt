/*
 * Click handler that reports the current message's uuId through onMessageLongClick when both
 * message and listener are set, and dismisses the sheet in every case.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import android.view.View

internal class ChannelConversationMessageActionsBottomSheetOnViewCreated5(
  private val `this$0`: ChannelConversationMessageActionsBottomSheet,
) : (View) -> Unit {
  override fun invoke(it: View) {
    val message = `this$0`.message
    if (message != null) {
      val listener = `this$0`.listener
      if (listener != null) {
        listener.onMessageLongClick(message.uuId)
      }
    }
    `this$0`.dismiss()
  }
}
