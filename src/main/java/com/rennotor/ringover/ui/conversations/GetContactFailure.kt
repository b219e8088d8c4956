/*
 * Error callback for the contact lookup. It logs only the error message and sends an ErrorEvent2
 * that carries that message.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers.multiLogger

class GetContactFailure(
    private val viewModel: ConversationMessagesViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val error = p1 as Throwable
        multiLogger.error("getContact => error: ${error.message}")
        viewModel.eventLiveData.i(ErrorEvent2("Ringover Error\ngetInternalUser => Failed, msg: ${error.message}"))
    }
}
