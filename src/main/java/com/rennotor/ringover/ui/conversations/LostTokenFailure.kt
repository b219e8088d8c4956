/*
 * If the token recovery call fails, the error is logged and the view model's onLoadFailed takes
 * over; no ErrorEvent2 is sent.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers.multiLogger

class LostTokenFailure(
    private val viewModel: ConversationMessagesViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val error = p1 as Throwable
        multiLogger.error("onLostToken => oauthFromPersistentUseCase error: $error")
        viewModel.onLoadFailed()
    }
}
