/*
 * Handles a failed cached team-member lookup by logging the error and falling back to
 * viewModel.getContactTeam with the same contactId.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers

internal class CacheContactTeamErrorHandler(
    private val viewModel: ContactDetailsViewModelImpl,
    private val contactId: Long
) : (Throwable) -> Unit {

    override fun invoke(value: Throwable) {
        Loggers.multiLogger.error("getContact => error: $value")
        viewModel.getContactTeam(contactId)
    }

}
