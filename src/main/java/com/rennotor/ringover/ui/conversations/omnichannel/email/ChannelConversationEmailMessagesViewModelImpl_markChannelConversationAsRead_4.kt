/*
 * Error handler for marking the conversation as read: logs the Throwable and hands
 * navigationEvents a MessageEvent naming markChannelConversationAsRead, with error.message
 * appended.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers

internal class ChannelConversationEmailMessagesViewModelImpl_markChannelConversationAsRead_4(
    private val viewModel: ChannelConversationEmailMessagesViewModelImpl
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("markChannelConversationAsRead => error: $error")
        viewModel.navigationEvents.i(
            MessageEvent("Ringover Error\nmarkChannelConversationAsRead => Failed, msg: ${error.message}")
        )
    }
}
