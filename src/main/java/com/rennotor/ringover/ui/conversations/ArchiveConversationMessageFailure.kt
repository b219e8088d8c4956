/*
 * Error callback for archiving a conversation message. It casts the argument to Throwable, passes
 * false to loadingLiveData, logs the error and sends an ErrorEvent2 that carries the error
 * message.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers.multiLogger

class ArchiveConversationMessageFailure(
    private val viewModel: ConversationMessagesViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val error = p1 as Throwable
        viewModel.loadingLiveData.i(false)
        multiLogger.error("archiveConversationMessageUseCase => error: $error")
        viewModel.eventLiveData.i(ErrorEvent2("Ringover Error\narchiveConversationMessageUseCase => Failed, msg: ${error.message}"))
    }
}
