/*
 * Success handler for the cached messages read: a cached list is shown through
 * finalizeGetConversationMessages, while a null result falls through to
 * getChannelConversationMessagesFromApi with the same withLoader flag.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers
import com.rennotor.appcore.network.RingoverApiResponse

internal class ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessagesFromCache_1_1_4(
    private val viewModel: ChannelConversationEmailMessagesViewModelImpl,
    private val withLoader: Boolean
) : Function1<RingoverApiResponse.ChannelConversationMessagesResponse?, Unit> {
    override fun invoke(data: RingoverApiResponse.ChannelConversationMessagesResponse?) {
        Loggers.multiLogger.debug("getChannelConversationMessagesFromCache => get conversation from cache: completed")
        if (data != null) {
            // The flag marks the shown list as coming from the cache; the API success handler sets
            // it back to false.
            viewModel.hasPendingMessagesRefresh = true
            ChannelConversationEmailMessagesViewModelImpl.finalizeGetConversationMessages(viewModel, data)
        } else{
            viewModel.getChannelConversationMessagesFromApi(withLoader)
        }
    }
}
