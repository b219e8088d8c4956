/*
 * Handles a failed archive call for a message: it stops the loader, logs the error and posts a
 * ShowMessageError event that carries the throwable's message.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import app.logging.Loggers

internal class DeleteChannelConversationMessageError(private val viewModel: ChannelConversationGoogleReviewsMessagesViewModelImpl): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // This resets the flag that DeleteChannelConversationMessageSuccess set when the request
        // started.
        viewModel.loadingLiveData.value = false
        Loggers.multiLogger.error("archiveConversationMessageUseCase => error: $error")
        viewModel.eventLiveData.value = ShowMessageError("Dialwave Error\narchiveConversationMessageUseCase => Failed, msg: ${error.message}")
    }
}
