/*
 * If reading messages from the cache fails, this falls back to fetching them from the API and
 * passes on the same withLoader choice.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

internal class GetChannelConversationMessagesFromCacheError(private val viewModel: ChannelConversationGoogleReviewsMessagesViewModelImpl, private val withLoader: Boolean): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.getChannelConversationMessagesFromApi(withLoader)
    }
}
