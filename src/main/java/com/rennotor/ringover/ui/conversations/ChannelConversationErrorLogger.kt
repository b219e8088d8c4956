/*
 * Error callback for the channel conversation lookup; it only writes the throwable to the error
 * log.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers

object ChannelConversationErrorLogger :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        Loggers.multiLogger.error("get cached conversations => error: $it")
    }
}
