/*
 * Error handler for the cached-messages load; it logs the throwable and changes no state.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers

internal object MessagesErrorFunction : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Loggers.logger.error("getChannelConversationMessagesFromCache => error: $t")
    }
}
