/*
 * Logs each download progress value it receives at debug level.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers

object DownloadFileProgressLogger : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        Loggers.multiLogger.debug("downloadFile => $it\\% Downloaded")
    }
}
