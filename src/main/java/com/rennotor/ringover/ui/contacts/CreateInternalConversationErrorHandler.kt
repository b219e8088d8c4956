/*
 * Logs a failed internal conversation creation; no UI event or loading change is made.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers

internal object CreateInternalConversationErrorHandler : (Throwable) -> Unit {

    override fun invoke(value: Throwable) {
        val error = value
        val multiLogger = Loggers.multiLogger
        multiLogger.error("createConversationUseCase => error: $error")
    }

}
