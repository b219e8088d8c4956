/*
 * Adds a newly created external conversation to the list cached under CONVERSATION_EXTERNAL and
 * writes the list back. It then emits RemoveContactAction with the new conversation's id, after
 * the cache write.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse.ConversationResponse
import com.google.android.play.core.assetpacks.l0_2
import app.logging.Loggers

internal class CreateExternalConversationSuccessHandler(
    private val viewModel: ContactDetailsViewModelImpl
) : (ConversationResponse) -> Unit {

    override fun invoke(value: ConversationResponse) {
        val conversation = value
        val multiLogger = Loggers.multiLogger
        multiLogger.debug("createConversationUseCase => completed: $conversation")

        val persistedConversations = (CacheHelper.instance
            .getObjectFromPath("CONVERSATION_EXTERNAL") as? MutableList<ConversationResponse>)
        // The stored list is changed in place when present. When the entry is absent or not a
        // MutableList, l0_2.t(conversation) is used instead. The generic element type is not
        // checked by the cast.
        val conversations = persistedConversations?.also { it.add(conversation) }
            ?: l0_2.t(conversation)

        CacheHelper.instance
            .persistObjectToPath(
                conversations,
                "CONVERSATION_EXTERNAL"
            )

        // Emitted only after persisting, so anything reacting to the event sees the updated cache.
        viewModel.uiEvents.value = RemoveContactAction(value.conversationId)
    }

}
