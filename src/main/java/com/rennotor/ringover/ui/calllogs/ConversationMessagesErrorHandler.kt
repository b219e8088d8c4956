/*
 * Logs a failed conversation-message fetch and publishes an ErrorMessage on the view model; a null
 * throwable message appears as null in the text.
 */
package com.rennotor.ringover.ui.calllogs

import app.logging.Loggers

class ConversationMessagesErrorHandler(private val viewModel: CallLogDetailsHistoryViewModelImpl)
    : kotlin.jvm.functions.Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("getConversationMessagesUseCase => error: $error")
        viewModel.errorMessage.value = ErrorMessage("Ringover Error\ngetConversationMessagesUseCase => Failed, msg: ${error.message}")
    }
}
