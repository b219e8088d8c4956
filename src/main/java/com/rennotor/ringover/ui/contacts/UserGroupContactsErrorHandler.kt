/*
 * Handles a failed user group contacts request by logging it and publishing an error state.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers

internal class UserGroupContactsErrorHandler(private val viewModel: TeamUserGroupsViewModelImpl) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Loggers.multiLogger.error("getIvrContacts => error: $e")
        // A missing exception message appears as "null" in the text.
        viewModel.error.i(
            ContactsUiStateError(
                "Voxly Error\ngetIvrContacts => Failed, msg: ${e.message}"
            )
        )
    }
}
