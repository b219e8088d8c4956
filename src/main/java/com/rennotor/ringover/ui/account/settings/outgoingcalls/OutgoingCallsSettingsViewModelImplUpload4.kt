/*
 * Logs an upload failure at error level with the throwable's string form and changes no view model
 * state.
 */
package com.rennotor.ringover.ui.account.settings.outgoingcalls

import app.logging.Loggers

object OutgoingCallsSettingsViewModelImplUpload4 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Loggers.multiLogger.error("uploadVoicemailDropUseCase => error: $e")
    }
}
