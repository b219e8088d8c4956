/*
 * Error handler for the message HTML request: it only logs the Throwable, so the message keeps
 * whatever html it already had.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers

internal object ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessageHtml_1_4
    : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("getChannelConversationMessageHtmlUseCase => error: $error")
    }
}
