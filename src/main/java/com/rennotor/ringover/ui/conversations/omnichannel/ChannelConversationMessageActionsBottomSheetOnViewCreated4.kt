/*
 * Click handler that passes the current message's data to onConversationLongClick, using an empty
 * string when data is null, and always dismisses the sheet afterwards.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import android.view.View

internal class ChannelConversationMessageActionsBottomSheetOnViewCreated4(
  private val `this$0`: ChannelConversationMessageActionsBottomSheet,
) : (View) -> Unit {
  override fun invoke(it: View) {
    val message = `this$0`.message
    if (message != null) {
      val listener = `this$0`.listener
      if (listener != null) {
        listener.onConversationLongClick(message.`data` ?: "")
      }
    }
    `this$0`.dismiss()
  }
}
