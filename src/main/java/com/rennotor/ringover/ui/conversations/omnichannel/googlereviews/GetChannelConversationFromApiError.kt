/*
 * Error callback for fetching the conversation from the API. It only logs, so the screen gets no
 * error event.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import app.logging.Loggers

internal object GetChannelConversationFromApiError: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("getChannelConversationFromApi => error: $error")
    }
}
