/*
 * Click handler that passes the current message's uuId to onConversationClick when message and
 * listener exist, then dismisses the sheet whether or not anything was reported.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import android.view.View

internal class ChannelConversationMessageActionsBottomSheetOnViewCreated6(
  private val `this$0`: ChannelConversationMessageActionsBottomSheet,
) : (View) -> Unit {
  override fun invoke(it: View) {
    val message = `this$0`.message
    if (message != null) {
      val listener = `this$0`.listener
      if (listener != null) {
        listener.onConversationClick(message.uuId)
      }
    }
    `this$0`.dismiss()
  }
}
