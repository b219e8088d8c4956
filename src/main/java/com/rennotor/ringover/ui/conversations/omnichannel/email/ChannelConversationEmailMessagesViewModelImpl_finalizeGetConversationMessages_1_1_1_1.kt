/*
 * Sender header click action bound to one message view object: reads that item's omni-channel
 * conversation and message ids, logs both, and hands navigationEvents an AccountSelected event
 * built from them.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject

internal class ChannelConversationEmailMessagesViewModelImpl_finalizeGetConversationMessages_1_1_1_1(
    private val viewModel: ChannelConversationEmailMessagesViewModelImpl,
    private val viewObject: ConversationMessageItemViewObject
) : Function0<Unit> {
    override fun invoke() {
        val conversationId = viewObject.omniChannelConversationId
        val messageId = viewObject.omniChannelMessageId
        Loggers.multiLogger.debug("clickOnSenderHeader => convUuId: ${conversationId}, msgUuId: ${messageId}")
        // No null check is made on either id here, so whatever the view object holds is forwarded
        // to AccountSelected as is.
        viewModel.navigationEvents.i(AccountSelected(conversationId, messageId))
    }
}
