/*
 * When the cached-conversations lookup fails, logs the error and falls back to creating a new
 * conversation for the contact through the view model's companion.
 */
package com.rennotor.ringover.ui.conversations.internal

import app.logging.Loggers

class CachedConversationsFailed(private val contactId: Long, private val owner: ConversationInternalChooseContactViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Loggers.multiLogger.error("getCachedConversations => error: $throwable")
        ConversationInternalChooseContactViewModel.createConversation(contactId, owner)
    }
}
