package com.rennotor.ringover.ui.conversations.pushsms

import app.logging.Loggers

internal class PushSmsApiCompleted(
    private val viewModel: PushSmsMessageViewModelImpl,
) : (PushSmsLoadResult) -> Unit {
    override fun invoke(result: PushSmsLoadResult) {
        Loggers.multiLogger.info("getUserPushSmsMessageUseCase => completed")
        // Hands the combined load result to the view model in one update.
        viewModel.updateUiState(result.phoneContacts, result.externalContact, result.pushSmsMessage)
    }
}
