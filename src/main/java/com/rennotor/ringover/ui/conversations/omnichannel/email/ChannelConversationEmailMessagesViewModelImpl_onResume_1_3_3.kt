/*
 * Success handler for the cached conversation read on resume: stores the conversation on the view
 * model, finalizes it, then starts loading its messages from the cache unless a fetch has already
 * begun.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers
import com.rennotor.appcore.network.RingoverApiResponse

internal class ChannelConversationEmailMessagesViewModelImpl_onResume_1_3_3(
    private val viewModel: ChannelConversationEmailMessagesViewModelImpl
) : Function1<RingoverApiResponse.ChannelConversationResponse, Unit> {
    override fun invoke(data: RingoverApiResponse.ChannelConversationResponse) {
        Loggers.multiLogger.debug("get cached conversations => completed: $data")
        viewModel.conversation = data

        ChannelConversationEmailMessagesViewModelImpl.finalizeGetConversation(viewModel, data)

        // messages are loaded only once, from the cache first and from the API as fallback
        if (!viewModel.isFetchingMessages) {
            // The flag is set before the call, so a later resume finds it true and skips starting
            // another load.
            viewModel.isFetchingMessages = true
            // Passing true asks for the loader during the cache read and during any API fallback
            // that follows.
            viewModel.getChannelConversationMessagesFromCache(true)
        }
    }
}
