/*
 * Error callback for creating an internal conversation; it only logs the throwable and emits no
 * event.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers

internal val internalConversationFailed : (Throwable) -> Unit =  { e ->
        Loggers.multiLogger.error(  "createConversationUseCase => error: $e")
}
