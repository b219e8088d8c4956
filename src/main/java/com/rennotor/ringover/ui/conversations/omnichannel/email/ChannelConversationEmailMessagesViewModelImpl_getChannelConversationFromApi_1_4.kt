/*
 * Error handler for the API conversation fetch; it only logs the Throwable and sends nothing to
 * navigationEvents.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers

internal object ChannelConversationEmailMessagesViewModelImpl_getChannelConversationFromApi_1_4
    : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("getChannelConversationFromApi => error: $error")
    }
}
