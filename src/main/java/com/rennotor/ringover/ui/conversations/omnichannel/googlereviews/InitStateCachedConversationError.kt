/*
 * Error callback for loading the cached conversation. It only logs, and this path starts no
 * message load.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import app.logging.Loggers

internal object InitStateCachedConversationError: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("get cached conversations => error: $error")
    }
}
