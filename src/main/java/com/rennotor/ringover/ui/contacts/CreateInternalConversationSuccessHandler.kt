/*
 * Adds a newly created internal conversation to the list cached under CONVERSATION_INTERNAL and
 * writes the list back. It then emits ContactIdEvent carrying the conversation's id.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse.ConversationResponse
import com.google.android.play.core.assetpacks.l0_2
import app.logging.Loggers

internal class CreateInternalConversationSuccessHandler(
    private val viewModel: ContactDetailsViewModelImpl
) : (ConversationResponse) -> Unit {

    override fun invoke(value: ConversationResponse) {
        val conversation = value
        val multiLogger = Loggers.multiLogger
        multiLogger.debug("createConversationUseCase => completed: $conversation")

        val persistedConversations = (CacheHelper.instance
            .getObjectFromPath("CONVERSATION_INTERNAL") as? MutableList<ConversationResponse>)
        // The existing list is appended in place. If the entry is missing or not a MutableList,
        // l0_2.t(conversation) supplies the value. The element type goes unchecked at runtime.
        val conversations = persistedConversations?.also { it.add(conversation) }
            ?: l0_2.t(conversation)

        CacheHelper.instance
            .persistObjectToPath(
                conversations,
                "CONVERSATION_INTERNAL"
            )

        // Sent after the cache write, so listeners see the new conversation stored.
        viewModel.uiEvents.value = ContactIdEvent(value.conversationId)
    }

}
