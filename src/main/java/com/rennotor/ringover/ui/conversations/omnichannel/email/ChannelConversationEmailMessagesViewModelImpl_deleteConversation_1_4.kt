/*
 * Error handler for deleting the conversation: logs the Throwable through the shared multiLogger,
 * then hands the view model's navigationEvents a MessageEvent whose text embeds error.message.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers

internal class ChannelConversationEmailMessagesViewModelImpl_deleteConversation_1_4(
    private val viewModel: ChannelConversationEmailMessagesViewModelImpl
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("deleteChannelConversationUseCase => error: $error")
        // When error.message is null, the string template writes the text null into the message.
        viewModel.navigationEvents.i(
            MessageEvent("Ringover Error\ndeleteChannelConversationUseCase => Failed, msg: ${error.message}")
        )
    }
}
