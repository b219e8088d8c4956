package com.rennotor.ringover.ui.conversations.omnichannel

import app.logging.Logger

/**
 * Get Cache Contact External viewmodel impl extension
 */
internal object GetCacheContactExternalError : (Throwable) -> Unit {

    /**
     * Invoke
     *
     * @param e Throwable
     */
    override fun invoke(e: Throwable) {
        Logger.tree.error("getCacheContactExternal => error: $e")
    }
}
