/*
 * Attachment click action for one message view object: given the tapped file url, it logs the ids
 * and url, then asks the view model's getFile to download that url for the message's conversation.
 * A null url skips the whole block, so nothing is logged or requested.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject

internal class ChannelConversationEmailMessagesViewModelImpl_finalizeGetConversationMessages_1_1_1_5(
    private val viewModel: ChannelConversationEmailMessagesViewModelImpl,
    private val viewObject: ConversationMessageItemViewObject
) : Function1<String?, Unit> {
    override fun invoke(url: String?) {
        url?.let {
            val conversationId = viewObject.omniChannelConversationId
            val messageId = viewObject.omniChannelMessageId
            Loggers.multiLogger.debug("clickOnFile => convUuId: $conversationId, msgUuId: $messageId, url: $it")
            // the file is only downloaded when it belongs to a known conversation
            if (conversationId != null) {
                // getFile receives only the conversation id and url; the message id serves the log
                // line alone.
                viewModel.getFile(conversationId, it)
            }
        }
    }
}
