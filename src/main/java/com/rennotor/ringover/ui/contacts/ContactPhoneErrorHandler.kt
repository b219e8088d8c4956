/*
 * When loading a phone contact fails, logs the error and posts a ContactsMessageState whose text
 * includes the throwable's message, which may be null.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers

internal class ContactPhoneErrorHandler(
    private val viewModel: ContactDetailsViewModelImpl
) : (Throwable) -> Unit {

    override fun invoke(value: Throwable) {
        val error = value
        Loggers.multiLogger.error("getContactPhone => error: $error")
        viewModel.uiEvents.value =
            ContactsMessageState(
                "Acme Error\ngetContactPhone => Failed, msg: ${error.message}"
            )
    }

}
