/*
 * Handles a completed cached-conversations load. It logs the result and sets refreshing to true
 * before passing the team contacts and conversations to finalyze.
 */
package com.rennotor.ringover.ui.conversations.components

import app.logging.Loggers

private class ConversationsCompletedHandler(private val viewModel: InternalConversationViewModel) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        val convResult = (p1 as ConversationsResult3)
        Loggers.multiLogger.debug("conversationFromCache Internal => completed: $convResult")
        viewModel.refreshing = true
        viewModel.finalyze(convResult.teamContacts, convResult.conversationsResponse)
        return Unit
    }
}
