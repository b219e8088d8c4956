/*
 * Handles the result of a cached message read. A non-null response is shown at once through
 * finalizeGetConversationMessages, while null starts an API fetch instead, with the same
 * withLoader value.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Loggers

internal class GetChannelConversationMessagesFromCacheSuccess(private val viewModel: ChannelConversationGoogleReviewsMessagesViewModelImpl, private val withLoader: Boolean): (RingoverApiResponse.ChannelConversationMessagesResponse?) -> Unit {
    override fun invoke(response: RingoverApiResponse.ChannelConversationMessagesResponse?) {
        Loggers.multiLogger.debug("getChannelConversationMessagesFromCache => get conversation from cache: completed").also {
            response?.let {
                viewModel.apply {
                    // true flags the shown messages as coming from the cache.
                    // GetChannelConversationMessagesFromApiSuccess sets it back to false once
                    // server data arrives.
                    pendingReload = true
                    ChannelConversationGoogleReviewsMessagesViewModelImpl.finalizeGetConversationMessages(this, it)
                }
            } ?: run {
                viewModel.getChannelConversationMessagesFromApi(withLoader)
            }
        }
    }
}
