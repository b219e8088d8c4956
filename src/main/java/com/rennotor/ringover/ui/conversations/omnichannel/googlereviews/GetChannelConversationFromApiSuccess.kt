/*
 * On a successful conversation fetch, this stores the response as the view model's current
 * conversation and then passes it to finalizeGetConversation.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Loggers

internal class GetChannelConversationFromApiSuccess(private val viewModel: ChannelConversationGoogleReviewsMessagesViewModelImpl): (RingoverApiResponse.ChannelConversationResponse) -> Unit {
    override fun invoke(response: RingoverApiResponse.ChannelConversationResponse) {
        Loggers.multiLogger.debug("getChannelConversationFromApi => completed: $response").also {
            viewModel.apply {
                // These are the same two steps InitStateCachedConversation takes, so API results
                // and cached results update the view model the same way.
                conversation = response
                ChannelConversationGoogleReviewsMessagesViewModelImpl.finalizeGetConversation(this, response)
            }
        }
    }
}
