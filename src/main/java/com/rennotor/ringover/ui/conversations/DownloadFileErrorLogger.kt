/*
 * Logs the localized message of a failed attachment download at debug level.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers

object DownloadFileErrorLogger : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        Loggers.multiLogger.debug("downloadFile => error: ${it.localizedMessage}")
    }
}
