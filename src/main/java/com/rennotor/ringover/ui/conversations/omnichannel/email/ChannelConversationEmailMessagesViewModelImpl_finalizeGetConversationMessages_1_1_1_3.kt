/*
 * Reply-all click action for one message view object: takes its conversation and message ids, logs
 * the click and hands navigationEvents a ReplyEvent tagged TYPE_REPLY_ALL.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject

internal class ChannelConversationEmailMessagesViewModelImpl_finalizeGetConversationMessages_1_1_1_3(
    private val viewModel: ChannelConversationEmailMessagesViewModelImpl,
    private val viewObject: ConversationMessageItemViewObject
) : Function0<Unit> {
    override fun invoke() {
        val conversationId = viewObject.omniChannelConversationId
        val messageId = viewObject.omniChannelMessageId
        Loggers.multiLogger.debug("clickOnReplyAll =>")
        // Only this tag separates the event from the reply and forward actions, which pass the
        // same two ids.
        viewModel.navigationEvents.i(ReplyEvent(conversationId, messageId, "TYPE_REPLY_ALL"))
    }
}
