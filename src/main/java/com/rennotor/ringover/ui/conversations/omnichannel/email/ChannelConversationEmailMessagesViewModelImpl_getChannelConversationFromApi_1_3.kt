/*
 * Success handler for fetching a channel conversation from the API: logs the response, stores it
 * as the view model's conversation and then hands it to finalizeGetConversation.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers
import com.rennotor.appcore.network.RingoverApiResponse

internal class ChannelConversationEmailMessagesViewModelImpl_getChannelConversationFromApi_1_3(
    private val viewModel: ChannelConversationEmailMessagesViewModelImpl
) : Function1<RingoverApiResponse.ChannelConversationResponse, Unit> {
    override fun invoke(data: RingoverApiResponse.ChannelConversationResponse) {
        Loggers.multiLogger.debug("getChannelConversationFromApi => completed: $data")
        // conversation is set first, so code reading viewModel.conversation during
        // finalizeGetConversation already sees this response.
        viewModel.conversation = data
        ChannelConversationEmailMessagesViewModelImpl.finalizeGetConversation(viewModel, data)
    }
}
