/*
 * Handles the cached messages read for a conversation. A cached response is rendered at once;
 * without one, the messages are fetched from the API.
 */
package com.rennotor.ringover.ui.conversations

import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Loggers.multiLogger

class GetCachedMessagesCompleted(
    private val viewModel: ConversationMessagesViewModelImpl,
    private val withLoader: Boolean
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val p1 = p1 as RingoverApiResponse.ConversationMessagesResponse?
        multiLogger.debug("getConversationMessagesUseCase => get conversation from cache: completed")
        if (p1!=null) {
            // pendingRefresh marks the shown list as coming from cache;
            // GetConversationMessagesFromApiCompleted sets it back to false.
            viewModel.pendingRefresh = true
            ConversationMessagesViewModelImpl.finalizeGetConversationMessages(viewModel, p1)
        } else {
            // A null value falls back to the network and keeps the caller's loader choice.
            viewModel.getConversationMessagesFromApi(withLoader)
        }
    }
}
