/*
 * Caches the fetched messages under CONVERSATION_MESSAGES_ plus the conversation id, the key
 * CallLogsCombinedHandler reads, then calls getHistory with the same number and isRingover.
 * Storing first lets the next pass use the cached branch instead of fetching again.
 */
package com.rennotor.ringover.ui.calllogs

import app.logging.Loggers
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse

class ConversationMessagesFetchedHandler(
    private val conversation: RingoverApiResponse.ConversationResponse,
    private val viewModel: CallLogDetailsHistoryViewModelImpl,
    private val number: String,
    private val isRingover: Boolean
) : kotlin.jvm.functions.Function1<RingoverApiResponse.ConversationMessagesResponse, Unit> {
    override fun invoke(it: RingoverApiResponse.ConversationMessagesResponse) {
        Loggers.multiLogger.debug("getConversationMessagesUseCase => get conversation from api completed: $it")
        CacheHelper.instance.persistObjectToPath(it, "CONVERSATION_MESSAGES_${conversation.conversationId}")
        viewModel.getHistory(number, isRingover)
    }
}
