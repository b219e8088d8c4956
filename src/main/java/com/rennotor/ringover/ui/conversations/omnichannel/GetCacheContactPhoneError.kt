package com.rennotor.ringover.ui.conversations.omnichannel

import app.logging.Logger

/**
 * Get Cache Contact Phone viewmodel impl extension
 */
internal object GetCacheContactPhoneError : (Throwable) -> Unit {

    /**
     * Invoke
     *
     * @param e Throwable
     */
    override fun invoke(e: Throwable) {
        // Failures here are only logged; the user sees no message.
        Logger.tree.error("getCacheContactPhone => error: $e")
    }
}
