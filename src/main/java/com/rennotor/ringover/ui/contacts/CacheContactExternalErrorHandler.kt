/*
 * Handles a failed cached external-contact lookup by logging the error, then calling
 * viewModel.getContactExternal with the same contactId as a fallback.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers

internal class CacheContactExternalErrorHandler(
    private val viewModel: ContactDetailsViewModelImpl,
    private val contactId: Long
) : (Throwable) -> Unit {

    override fun invoke(value: Throwable) {
        val error = value
        Loggers.multiLogger.error("getContact => error: $error")
        viewModel.getContactExternal(contactId)
    }

}
