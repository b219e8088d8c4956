/*
 * Logs each pair the download emits at debug level, using the pair's default string form.
 */
package com.rennotor.ringover.ui.account.settings.outgoingcalls

import app.logging.Loggers

object OutgoingCallsSettingsViewModelImplDownload3 : (Pair<*, *>) -> Unit {
    override fun invoke(pair: Pair<*, *>) {
        Loggers.multiLogger.debug(
            "download => $pair\\% Downloaded"
        )
    }
}
