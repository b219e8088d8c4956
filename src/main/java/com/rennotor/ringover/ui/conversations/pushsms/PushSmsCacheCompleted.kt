package com.rennotor.ringover.ui.conversations.pushsms

import app.logging.Loggers

internal class PushSmsCacheCompleted(
    private val viewModel: PushSmsMessageViewModelImpl,
) : (PushSmsSyncResult) -> Unit {
    override fun invoke(result: PushSmsSyncResult) {
        // The whole sync result is written to the log.
        Loggers.multiLogger.info("get cached pushSmsMessage => completed: $result")
        viewModel.updateUiState(result.phoneContacts, result.externalContact, result.pushSmsMessage)
    }
}
