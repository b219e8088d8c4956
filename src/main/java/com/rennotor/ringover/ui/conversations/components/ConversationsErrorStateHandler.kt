/*
 * Reports a use-case failure by logging it and posting an ErrorState2 event. It builds the same
 * message text as the cache error handler.
 */
package com.rennotor.ringover.ui.conversations.components

import app.logging.Loggers

private class ConversationsErrorStateHandler(private val viewModel: InternalConversationViewModel) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        val throwable = (p1 as Throwable)
        Loggers.multiLogger.error("getConversationsUseCase Internal => error: $throwable")
        val errorMessage = "Ringover Error\ngetConversationsUseCase => Failed, msg: ${throwable.message}"
        // ConversationsUiEventHandler shows this message as a toast.
        viewModel.uiEventLiveData.value = ErrorState2(errorMessage)
        return Unit
    }
}
