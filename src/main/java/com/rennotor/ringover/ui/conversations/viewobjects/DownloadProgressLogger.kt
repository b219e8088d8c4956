/*
 * Logs each progress emission, which the binder pairs with the target file path.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import app.logging.Loggers

object DownloadProgressLogger: (Pair<*, *>) -> Unit {

    override fun invoke(pair: Pair<*, *>) {
        Loggers.multiLogger.debug("downloadFile => $pair\\% Downloaded")
    }
}
