/*
 * Reply click action for one message view object: takes its conversation and message ids, logs the
 * click and hands navigationEvents a ReplyEvent tagged TYPE_REPLY.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject

internal class ChannelConversationEmailMessagesViewModelImpl_finalizeGetConversationMessages_1_1_1_2(
    private val viewModel: ChannelConversationEmailMessagesViewModelImpl,
    private val viewObject: ConversationMessageItemViewObject
) : Function0<Unit> {
    override fun invoke() {
        val conversationId = viewObject.omniChannelConversationId
        val messageId = viewObject.omniChannelMessageId
        Loggers.multiLogger.debug("clickOnReply =>")
        // The reply-all and forward actions build the same event and differ only in this tag
        // string.
        viewModel.navigationEvents.i(ReplyEvent(conversationId, messageId, "TYPE_REPLY"))
    }
}
