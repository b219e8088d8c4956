/*
 * Error callback for loading older messages. It logs the Throwable and sends an ErrorEvent2 that
 * carries its message.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers.multiLogger

class GetPreviousMessagesFailure(
    private val viewModel: ConversationMessagesViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val error = p1 as Throwable
        multiLogger.error("getPreviousConversationMessages => error: $error")
        viewModel.eventLiveData.i(ErrorEvent2("Ringover Error\ngetPreviousConversationMessages => Failed, msg: ${error.message}"))
    }
}
