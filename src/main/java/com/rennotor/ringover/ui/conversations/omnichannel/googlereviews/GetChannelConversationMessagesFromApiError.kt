/*
 * Handles a failed API message fetch by logging it and posting an error event with the throwable's
 * message. Unlike the delete and update handlers, it leaves loadingLiveData unchanged.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import app.logging.Loggers

internal class GetChannelConversationMessagesFromApiError(private val viewModel: ChannelConversationGoogleReviewsMessagesViewModelImpl): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("getChannelConversationMessagesFromApi => error: $error")
        viewModel.eventLiveData.value = ShowMessageError("Dialwave Error\ngetChannelConversationMessagesFromApi => Failed, msg: ${error.message}")
    }
}
