/*
 * Handles the cached-conversations result. If a one-to-one conversation with the contact exists,
 * its id goes to the owner's result LiveData; otherwise the view model is asked to create a
 * conversation.
 */
package com.rennotor.ringover.ui.conversations.internal

import com.rennotor.appcore.network.RingoverApiResponse.ConversationResponse
import app.logging.Loggers

class CachedConversationsFound(private val contactId: Long, private val owner: ConversationInternalChooseContactViewModel) : (List<ConversationResponse>?) -> Unit {
    override fun invoke(conversations: List<ConversationResponse>?) {
        Loggers.multiLogger.debug("getCachedConversations => completed: $conversations")

        // A null list posts no result and creates no conversation. For contact 42, the match is a
        // single target whose user id is 10042; a missing user id counts as 0.
        conversations?.let {
            // A one-to-one conversation whose target user id minus 10000 equals the contact id
            val conversationFound = it.find { conversation ->
                conversation.targets?.size == 1 && (conversation.targets?.firstOrNull()?.user?.id ?: 0L) - 10000 == contactId
            }
            if (conversationFound != null) {
                Loggers.multiLogger.debug("getCachedConversations => find: $conversationFound")
                owner.resultLiveData.value = OnChooseContact(conversationFound.conversationId)
            } else {
                Loggers.multiLogger.debug("getCachedConversations => no find conversation with user: $conversations ")
                ConversationInternalChooseContactViewModel.createConversation(contactId, owner)
            }
        }
    }
}
