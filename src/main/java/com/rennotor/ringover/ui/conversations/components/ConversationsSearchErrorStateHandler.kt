/*
 * Handles a failed search request by logging it and clearing loadingPaging. It posts no UI error
 * event.
 */
package com.rennotor.ringover.ui.conversations.components

import app.logging.Loggers

private class ConversationsSearchErrorStateHandler(private val viewModel: InternalConversationViewModel) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        val throwable = (p1 as Throwable)
        Loggers.multiLogger.error("getConversationsUseCase Internal => error: $throwable")
        // This resets the flag that ConversationsSetSearchFlagHandler sets to true.
        viewModel.loadingPaging = false
        return Unit
    }
}
