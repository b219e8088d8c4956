/*
 * Click handler for the message actions sheet that reports the current message's uuId through
 * onMessageClick, then dismisses the sheet even when message or listener is null.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import android.view.View

internal class ChannelConversationMessageActionsBottomSheetOnViewCreated3(
  private val `this$0`: ChannelConversationMessageActionsBottomSheet,
) : (View) -> Unit {
  override fun invoke(it: View) {
    val message = `this$0`.message
    if (message != null) {
      val listener = `this$0`.listener
      if (listener != null) {
        listener.onMessageClick(message.uuId)
      }
    }
    `this$0`.dismiss()
  }
}
