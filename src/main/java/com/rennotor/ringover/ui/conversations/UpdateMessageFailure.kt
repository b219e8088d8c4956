/*
 * Error callback for a message update. It passes false to loadingLiveData, then logs the Throwable
 * and sends an ErrorEvent2 whose text uses the previous-messages label.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers.multiLogger

class UpdateMessageFailure(
    private val viewModel: ConversationMessagesViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val error = p1 as Throwable
        viewModel.loadingLiveData.i(false)
        multiLogger.error("getPreviousConversationMessages => error: $error")
        viewModel.eventLiveData.i(ErrorEvent2("Ringover Error\ngetPreviousConversationMessages => Failed, msg: ${error.message}"))
    }
}
