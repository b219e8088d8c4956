/*
 * Handles a completed conversations use-case result. It passes the contacts and conversations to
 * finalyze and clears refreshing only afterwards.
 */
package com.rennotor.ringover.ui.conversations.components

import app.logging.Loggers

private class ConversationsCompletedStoreHandler(private val viewModel: InternalConversationViewModel) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        val convResult = (p1 as ConversationsResult)
        Loggers.multiLogger.debug("getConversationsUseCase Internal => completed: $convResult")
        viewModel.finalyze(convResult.teamContacts, convResult.conversations)
        // This runs after finalyze, the opposite order from the cached handler, which sets the
        // flag before calling it.
        viewModel.refreshing = false
        return Unit
    }
}
