/*
 * Error callback for loading messages from the API. It logs the Throwable and sends an ErrorEvent2
 * with its message, and it passes nothing to loadingLiveData.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers.multiLogger

class GetConversationMessagesFromApiFailure(
    private val viewModel: ConversationMessagesViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val error = p1 as Throwable
        multiLogger.error("getConversationMessagesUseCase => error: $error")
        viewModel.eventLiveData.i(ErrorEvent2("Ringover Error\ngetConversationMessagesUseCase => Failed, msg: ${error.message}"))
    }
}
