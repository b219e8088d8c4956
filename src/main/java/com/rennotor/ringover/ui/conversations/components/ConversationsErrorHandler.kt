/*
 * Turns a cache-load failure into an ErrorState2 event on uiEventLiveData.
 * ConversationsUiEventHandler then shows that event as a toast.
 */
package com.rennotor.ringover.ui.conversations.components

import app.logging.Loggers

private class ConversationsErrorHandler(private val viewModel: InternalConversationViewModel) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        val throwable = (p1 as Throwable)
        Loggers.multiLogger.error("conversationFromCache Internal => error: $throwable")
        // If the throwable has no message, the template inserts the text "null".
        val errorMessage = "Ringover Error\ngetConversationsUseCase => Failed, msg: ${throwable.message}"
        viewModel.uiEventLiveData.value = ErrorState2(errorMessage)
        return Unit
    }
}
