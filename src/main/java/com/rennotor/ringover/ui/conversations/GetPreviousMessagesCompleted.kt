/*
 * Success callback for loading older messages. It logs the response and passes it to
 * finalizeGetConversationMessages, without clearing loadedMessages or writing to the cache.
 */
package com.rennotor.ringover.ui.conversations

import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Loggers.multiLogger

class GetPreviousMessagesCompleted(
    private val viewModel: ConversationMessagesViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val p1 = p1 as RingoverApiResponse.ConversationMessagesResponse
        multiLogger.debug("getPreviousConversationMessages => completed: $p1")
        ConversationMessagesViewModelImpl.finalizeGetConversationMessages(viewModel, p1)
    }
}
