/*
 * Error handler for the cached messages read: the failure is neither logged nor shown but falls
 * back to fetching from the API with the same withLoader flag.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

internal class ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessagesFromCache_1_1_5(
    private val viewModel: ChannelConversationEmailMessagesViewModelImpl,
    private val withLoader: Boolean
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.getChannelConversationMessagesFromApi(withLoader)
    }
}
