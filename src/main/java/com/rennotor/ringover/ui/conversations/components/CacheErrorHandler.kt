/*
 * On a cache read failure, logs the throwable and falls back to the API path by calling
 * conversationFromApi with true.
 */
package com.rennotor.ringover.ui.conversations.components

import app.logging.Loggers

class CacheErrorHandler(
    private val viewModel: ExternalConversationViewVMImpl
):(Any) -> Unit {
    override fun invoke(p1: Any) {
        val value=p1 as Throwable
        Loggers.multiLogger.error("getConversationsUseCase External => error: ${value}")
        viewModel.conversationFromApi(true)
    }
}
