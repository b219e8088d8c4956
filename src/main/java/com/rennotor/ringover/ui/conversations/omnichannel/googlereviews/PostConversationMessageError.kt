/*
 * Handles a failed message post by logging it and posting an error event with the throwable's
 * message. The loader is not touched.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import app.logging.Loggers

internal class PostConversationMessageError(private val viewModel: ChannelConversationGoogleReviewsMessagesViewModelImpl): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("postChannelConversationMessageUseCase => error: $error")
        viewModel.eventLiveData.value = ShowMessageError("Dialwave Error\npostChannelConversationMessageUseCase => Failed, msg: ${error.message}")
    }
}
