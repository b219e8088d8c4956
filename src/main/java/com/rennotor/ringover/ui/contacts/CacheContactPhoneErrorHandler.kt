/*
 * Handles a failed cached phone-contact lookup by logging the error and falling back to
 * viewModel.getContactPhone with the same contactId.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers

internal class CacheContactPhoneErrorHandler(
    private val viewModel: ContactDetailsViewModelImpl,
    private val contactId: Long
) : (Throwable) -> Unit {

    override fun invoke(value: Throwable) {
        Loggers.multiLogger.error("getContact => error: $value")
        viewModel.getContactPhone(contactId)
    }

}
