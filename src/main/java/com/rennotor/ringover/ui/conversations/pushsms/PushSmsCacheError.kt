/*
 * Logs a failed cache read through the multi-logger, leaving view model state untouched.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import app.logging.Loggers

object PushSmsCacheError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Loggers.multiLogger.error("get cached conversations => error: $e")
    }
}
