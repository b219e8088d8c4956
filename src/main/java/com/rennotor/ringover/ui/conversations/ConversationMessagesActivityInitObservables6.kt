/*
 * Applies a StateReply to the composer. The reply container's flag follows whether replyUserId is
 * set, and the reply user name and message are copied into their text views, including null
 * values.
 */
package com.rennotor.ringover.ui.conversations

import android.view.c_2
import app.logging.Loggers

internal class ConversationMessagesActivityInitObservables6(private val activity: ConversationMessagesActivity) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        val stateReply = it as StateReply
        Loggers.multiLogger.debug("stateReply => $stateReply")

        c_2.n(activity.binding.postMessageReplyContainer, stateReply.replyUserId != null)
        activity.binding.postMessageReplyUserName.text = stateReply.replyUserName
        activity.binding.postMessageReplyMessage.text = stateReply.replyMessage
    }
}
