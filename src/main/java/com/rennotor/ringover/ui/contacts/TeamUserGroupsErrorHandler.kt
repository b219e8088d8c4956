/*
 * Handles a failed team user groups request by logging the error and publishing an error state the
 * screen can show.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers

internal class TeamUserGroupsErrorHandler(private val viewModel: TeamUserGroupsViewModelImpl) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Loggers.multiLogger.error("getTeamMembersUseCase => error: $e")
        // The message includes e.message as it is, so an exception without a message yields the
        // text "null" after "msg: ".
        viewModel.error.i(
            ContactsUiStateError(
                "Voxly Error\ngetTeamIvrs => Failed, msg: ${e.message}"
            )
        )
    }
}
