/*
 * Success handler for the API messages fetch: clears the view model's pending messages and pending
 * refresh flag, saves the response to the cache under a per-conversation key, then hands it to
 * finalizeGetConversationMessages.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse

internal class ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessagesFromApi_1_3(
    private val viewModel: ChannelConversationEmailMessagesViewModelImpl,
    private val conversationResponse: RingoverApiResponse.ChannelConversationResponse
) : Function1<RingoverApiResponse.ChannelConversationMessagesResponse, Unit> {
    override fun invoke(data: RingoverApiResponse.ChannelConversationMessagesResponse) {
        Loggers.multiLogger.debug("getChannelConversationMessagesFromApi => get conversation from api completed: $data")
        // Resetting both before finalizing lets the server list stand on its own, whereas the
        // cache path sets hasPendingMessagesRefresh to true.
        viewModel.pendingMessages.clear()
        viewModel.hasPendingMessagesRefresh = false
        // The key joins CONVERSATION_MESSAGES_ with the conversation uuId, so uuId abc gives
        // CONVERSATION_MESSAGES_abc and each conversation gets its own cache entry.
        CacheHelper.instance.persistObjectToPath(data, "CONVERSATION_MESSAGES_${conversationResponse.uuId}")
        ChannelConversationEmailMessagesViewModelImpl.finalizeGetConversationMessages(viewModel, data)
    }
}
