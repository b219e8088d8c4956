/*
 * Error handler for the cached conversation read on resume; it only logs the Throwable and starts
 * no message load.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers

internal object ChannelConversationEmailMessagesViewModelImpl_onResume_1_3_4
    : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("get cached conversations => error: $error")
    }
}
