/*
 * Handles a failed message update by stopping the loader, logging the error and posting an error
 * event with the throwable's message.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import app.logging.Loggers

internal class UpdateMessageError(private val viewModel: ChannelConversationGoogleReviewsMessagesViewModelImpl): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // This resets the flag that UpdateMessageStart set, so the loader does not stay visible
        // after a failure.
        viewModel.loadingLiveData.value = false
        Loggers.multiLogger.error("updateChannelConversationMessageUseCase => error: $error")
        viewModel.eventLiveData.value = ShowMessageError("Dialwave Error\nupdateChannelConversationMessageUseCase => Failed, msg: ${error.message}")
    }
}
