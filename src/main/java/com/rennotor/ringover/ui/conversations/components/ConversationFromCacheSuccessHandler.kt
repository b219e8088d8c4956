/*
 * Handles conversations read from the cache. It publishes them at once, flags them as cached, then
 * asks the API for fresh data without showing the loader.
 */
package com.rennotor.ringover.ui.conversations.components

import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationsResponse
import app.logging.Loggers.multiLogger as MultiLogger

internal class ConversationFromCacheSuccessHandler(
    private val viewModel: ChannelConversationsViewModel
) : ((ChannelConversationsResponse) -> Unit) {
    /** Publishes the cached conversations, then refreshes them from the API without loader. */
    override fun invoke(response: ChannelConversationsResponse) {
        MultiLogger.debug("conversationFromCache ${viewModel.channel} => completed")
        ChannelConversationsViewModel.finalizeConversations(viewModel, response.conversations.orEmpty())
        viewModel.latestConversationsFromCache = true
        // Passing false skips the loader because cached items are already shown; the API success
        // handler later clears the cached flag.
        viewModel.conversationFromApi(false)
    }
}
