/*
 * Error callback for the device contact search. It logs the Throwable and sends an ErrorEvent2
 * that carries its message.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers.multiLogger

class GetPhoneContactFailure(
    private val viewModel: ConversationMessagesViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val error = p1 as Throwable
        multiLogger.error("getPhoneContact => error: $error")
        viewModel.eventLiveData.i(ErrorEvent2("Ringover Error\ngetPhoneContact => Failed, msg: ${error.message}"))
    }
}
