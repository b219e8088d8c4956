/*
 * Logs a failed cached phone-contact lookup at error level; no view model state changes.
 */
package com.rennotor.ringover.ui.conversations.external

import io.reactivex.functions.Consumer
import app.logging.Loggers

object GetCacheContactPhoneErrorHandler : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Loggers.multiLogger.error("getCacheContactPhone => error: $error")
    }

}
