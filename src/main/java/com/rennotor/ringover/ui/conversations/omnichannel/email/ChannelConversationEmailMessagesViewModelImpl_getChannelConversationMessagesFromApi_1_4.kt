/*
 * Error handler for the API messages fetch: logs the Throwable and hands navigationEvents a
 * MessageEvent with a fixed prefix followed by error.message, which a null message writes as null.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers

internal class ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessagesFromApi_1_4(
    private val viewModel: ChannelConversationEmailMessagesViewModelImpl
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("getChannelConversationMessagesFromApi => error: $error")
        viewModel.navigationEvents.i(
            MessageEvent("Ringover Error\ngetChannelConversationMessagesFromApi => Failed, msg: ${error.message}")
        )
    }
}
