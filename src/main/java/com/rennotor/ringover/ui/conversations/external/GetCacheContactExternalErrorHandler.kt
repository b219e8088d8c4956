/*
 * Logs a failed cached external-contact lookup at error level; no view model state changes.
 */
package com.rennotor.ringover.ui.conversations.external

import io.reactivex.functions.Consumer
import app.logging.Loggers

object GetCacheContactExternalErrorHandler : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Loggers.multiLogger.error("getCacheContactExternal => error: $error")
    }

}
