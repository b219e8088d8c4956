/*
 * Debug-logs each download progress value, which must be a Pair, as the onNext handler.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import app.logging.Loggers

internal object DownloadProgressLogLambda: (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val pair = p1 as Pair<*, *>
        Loggers.multiLogger.debug("downloadFile => $pair\\% Downloaded")
    }
}
