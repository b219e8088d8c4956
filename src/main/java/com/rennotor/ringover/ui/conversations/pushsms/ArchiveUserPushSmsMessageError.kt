/*
 * Logs a failed archive attempt through the shared multi-logger, changing no view model state.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import app.logging.Loggers

object ArchiveUserPushSmsMessageError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Loggers.multiLogger.error("archiveUserPushSmsMessageUseCase => error: $e")
    }
}
