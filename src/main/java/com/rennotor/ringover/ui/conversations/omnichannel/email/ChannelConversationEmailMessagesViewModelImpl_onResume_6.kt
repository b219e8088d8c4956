/*
 * Error handler for the team members request on resume; it logs the Throwable with the same get
 * cached conversations text as the conversation read.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers

internal object ChannelConversationEmailMessagesViewModelImpl_onResume_6
    : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("get cached conversations => error: $error")
    }
}
