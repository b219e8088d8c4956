/*
 * Handles a failed API request for conversations by logging it with the channel and posting a
 * MessageAction whose text includes the error message.
 */
package com.rennotor.ringover.ui.conversations.components

import app.logging.Loggers.multiLogger as MultiLogger

internal class ConversationFromApiErrorHandler(
    private val viewModel: ChannelConversationsViewModel
) : ((Throwable) -> Unit) {
    /** Logs the failure and reports it as a message action. */
    override fun invoke(error: Throwable) {
        MultiLogger.error("conversationFromApi ${viewModel.channel} => error: $error")
        // A null error message appears as the text null in the posted string.
        viewModel.errorLiveData.value = MessageAction(
            "Ringover Error\ngetConversationsUseCase => Failed, msg: ${error.message}"
        )
    }
}
