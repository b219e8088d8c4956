/*
 * Only logs a failed external contact lookup; it changes no row or view state.
 */
package com.rennotor.ringover.ui.conversations.components

import app.logging.Loggers

object PushSmsSearchErrorAction : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Loggers.error("getExternalContactsFromNumbersUseCase => error: $error")
    }
}
