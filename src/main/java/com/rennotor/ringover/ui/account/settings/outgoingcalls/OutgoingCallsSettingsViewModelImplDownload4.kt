/*
 * Logs a download failure at debug level with the throwable's localized message, which prints as
 * null when absent.
 */
package com.rennotor.ringover.ui.account.settings.outgoingcalls

import app.logging.Loggers

object OutgoingCallsSettingsViewModelImplDownload4 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Loggers.multiLogger.debug(
            "download => ".plus("error: ").plus(e.localizedMessage)
        ) }
}
