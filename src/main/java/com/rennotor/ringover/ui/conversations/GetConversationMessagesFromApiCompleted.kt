/*
 * Success callback for a fresh API load of a conversation's messages. It resets the local paging
 * state, stores the response in the cache and then renders it.
 */
package com.rennotor.ringover.ui.conversations

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Loggers.multiLogger

class GetConversationMessagesFromApiCompleted(
    private val viewModel: ConversationMessagesViewModelImpl,
    private val conversation: RingoverApiResponse.ConversationResponse
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val p1 = p1 as RingoverApiResponse.ConversationMessagesResponse
        multiLogger.debug("getConversationMessagesUseCase => get conversation from api completed: $p1")

        // Clearing loadedMessages before finalizing makes this response replace what was loaded
        // rather than add to it, and pendingRefresh false records that the list is no longer
        // cache-only.
        viewModel.loadedMessages.clear()
        viewModel.pendingRefresh = false

        // InitStateCachedConversationsResult reads this same key, so a later cache read finds this
        // response.
        CacheHelper.instance.persistObjectToPath(
            p1,
            "CONVERSATION_MESSAGES_" + conversation.conversationId
        )
        ConversationMessagesViewModelImpl.finalizeGetConversationMessages(viewModel, p1)
    }
}
