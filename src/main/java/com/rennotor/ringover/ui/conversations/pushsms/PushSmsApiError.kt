/*
 * Logs a failed push SMS load through the multi-logger; no UI state changes.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import app.logging.Loggers

object PushSmsApiError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Loggers.multiLogger.error("getUserPushSmsMessageUseCase => error: $e")
    }
}
