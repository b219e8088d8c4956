/*
 * On a successful API message fetch, this empties rawMessages, clears pendingReload, and caches
 * the response under a key built from the conversation's uuId. It then passes the response to
 * finalizeGetConversationMessages.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Loggers

internal class GetChannelConversationMessagesFromApiSuccess(private val viewModel: ChannelConversationGoogleReviewsMessagesViewModelImpl, private val conversation: RingoverApiResponse.ChannelConversationResponse): (RingoverApiResponse.ChannelConversationMessagesResponse) -> Unit {
    override fun invoke(response: RingoverApiResponse.ChannelConversationMessagesResponse) {
        Loggers.multiLogger.debug("getChannelConversationMessagesFromApi => get conversation from api completed: ${response}")
        viewModel.apply {
            rawMessages.clear()
            // false marks the shown messages as server data, while the cache path sets this flag
            // to true.
            pendingReload = false
            // InitStateCachedConversation reads back this same "CONVERSATION_MESSAGES_" + uuId
            // key, so changing the key on only one side means the cache is never reused.
            CacheHelper.instance.persistObjectToPath(response, "CONVERSATION_MESSAGES_" + conversation.uuId)
            ChannelConversationGoogleReviewsMessagesViewModelImpl.finalizeGetConversationMessages(this, response)
        }
    }
}
