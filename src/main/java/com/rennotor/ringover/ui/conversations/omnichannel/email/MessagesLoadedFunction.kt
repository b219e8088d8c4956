/*
 * Finds, among the loaded messages, the one whose uuId equals the view model's msgUuId, stores it
 * as messageResponse and refreshes the mail state. Null messages or no match leave everything
 * unchanged.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationMessagesResponse
import app.logging.Loggers

internal class MessagesLoadedFunction(
    private val messagesResponse: ChannelConversationMessagesResponse,
    private val viewModel: PostEmailViewModelImpl
) : (ChannelConversationMessagesResponse) -> Unit {

    override fun invoke(response: ChannelConversationMessagesResponse) {
        // Logs the messagesResponse given at construction, not the emitted response.
        Loggers.logger.debug("getChannelConversationMessagesFromCache => completed: $messagesResponse")
        response.messages
            ?.firstOrNull { it.uuId == viewModel.msgUuId }
            ?.also {
                viewModel.messageResponse = it
                PostEmailViewModelImpl.refreshMailState(viewModel)
            }
    }
}
