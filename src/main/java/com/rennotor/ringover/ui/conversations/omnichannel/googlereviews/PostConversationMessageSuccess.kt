/*
 * After a message is posted, this reloads messages from the API without the loader, but only while
 * notificationHandling is false.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Loggers

internal class PostConversationMessageSuccess(private val viewModel: ChannelConversationGoogleReviewsMessagesViewModelImpl): (RingoverApiResponse.ChannelConversationMessageResponse) -> Unit {
    override fun invoke(response: RingoverApiResponse.ChannelConversationMessageResponse) {
        Loggers.multiLogger.debug("postChannelConversationMessageUseCase => completed: $response").also {
            viewModel.apply {
                if (!notificationHandling) {
                    // The flag is set before the fetch, so further posts skip the reload while it
                    // stays true. If InitStateCachedConversation already set it, no reload happens
                    // here.
                    notificationHandling = true
                    getChannelConversationMessagesFromApi(false)
                }
            }
        }
    }
}
