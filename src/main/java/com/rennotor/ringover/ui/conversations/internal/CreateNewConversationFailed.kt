/*
 * Failure callback for conversation creation; it logs the error and posts no result.
 */
package com.rennotor.ringover.ui.conversations.internal

import app.logging.Loggers

object CreateNewConversationFailed : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Loggers.multiLogger.error("createConversationUseCase => error: $throwable")
    }

}
