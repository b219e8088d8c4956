/*
 * Error callback for adding a number to the blacklist. It logs the Throwable and sends an
 * ErrorEvent2 with its message, and it does not touch loadingLiveData.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers.multiLogger

class BlockNumberFailure(
    private val viewModel: ConversationMessagesViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val error = p1 as Throwable
        multiLogger.error("blockNumber => addNumberToBlackListUseCase: error: $error")
        viewModel.eventLiveData.i(ErrorEvent2("Ringover error\nblockNumber => Failed: msg: ${error.message}"))
    }
}
