/*
 * Logs a conversation-creation failure and does nothing more, since as an object it holds no view
 * model.
 */
package com.rennotor.ringover.ui.calllogs

import app.logging.Loggers

object CreateInternalConversationError : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Loggers.multiLogger
            .error("createConversationUseCase => error: $t")
    }
}
