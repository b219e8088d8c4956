/*
 * Error handler for reading the conversation from cache; it only logs the throwable and changes no
 * view model state.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers

internal object GetChannelConversationFromCacheErrorFunction : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Loggers.logger.error("getChannelConversationFromCache => error: $t")
    }
}
