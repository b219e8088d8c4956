/*
 * On successful conversation creation, appends the new conversation to the cached internal
 * conversation list and posts its id to the owner's result LiveData.
 */
package com.rennotor.ringover.ui.conversations.internal

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse.ConversationResponse
import app.logging.Loggers

class CreateNewConversationCompleted(private val owner: ConversationInternalChooseContactViewModel) : (ConversationResponse) -> Unit {
    override fun invoke(conversation: ConversationResponse) {
        Loggers.multiLogger.debug("createConversationUseCase => completed: $conversation")
        CacheHelper.instance.apply {
            // A missing or non-list cached value starts a fresh one-element list. The cast checks
            // only for a MutableList, not its element type.
            var conversations = getObjectFromPath("CONVERSATION_INTERNAL") as? MutableList<ConversationResponse>
            if (conversations != null) {
                conversations.add(conversation)
            } else {
                conversations = mutableListOf(conversation)
            }
            // The list is written back even when it was appended in place.
            persistObjectToPath(conversations, "CONVERSATION_INTERNAL")
        }
        owner.resultLiveData.value = OnChooseContact(conversation.conversationId)
    }

}
