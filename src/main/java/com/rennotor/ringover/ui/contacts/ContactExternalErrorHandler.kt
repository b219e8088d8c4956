/*
 * When loading an external contact fails, logs the error and posts a ContactsMessageState whose
 * text includes the throwable's message, which may be null.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers

internal class ContactExternalErrorHandler(
    private val viewModel: ContactDetailsViewModelImpl
) : (Throwable) -> Unit {

    override fun invoke(value: Throwable) {
        val error = value
        Loggers.multiLogger.error("getContactExternal => error: $error")

        viewModel.uiEvents.value = ContactsMessageState(
            "Acme Error\ngetContactExternal => Failed, msg: ${error.message}"
        )
    }

}
