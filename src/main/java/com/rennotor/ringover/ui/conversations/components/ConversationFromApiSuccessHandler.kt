/*
 * Handles a successful API load. It caches the whole response under a per-channel key, publishes
 * its conversations, marks the data as no longer from the cache and stores the total count.
 */
package com.rennotor.ringover.ui.conversations.components

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationsResponse
import app.logging.Loggers.multiLogger as MultiLogger

internal class ConversationFromApiSuccessHandler(
    private val viewModel: ChannelConversationsViewModel
) : ((ChannelConversationsResponse) -> Unit) {
    /** Caches the response and publishes its conversations. */
    override fun invoke(response: ChannelConversationsResponse) {
        MultiLogger.debug("conversationFromApi ${viewModel.channel} => completed")
        // The key uses the upper-cased channel, so channel "sms" is stored under
        // CONVERSATION_CHANNEL_REQUEST_SMS.
        CacheHelper.instance.persistObjectToPath(
            response,
            "CONVERSATION_CHANNEL_REQUEST_${viewModel.channel.uppercase()}"
        )
        // A null conversation list is published as empty, and a missing total below becomes 0.
        ChannelConversationsViewModel.finalizeConversations(viewModel, response.conversations.orEmpty())
        viewModel.latestConversationsFromCache = false
        viewModel.pendingCount = response.totalConversationCount ?: 0
    }
}
