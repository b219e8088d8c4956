/*
 * Error handler for the team IVRs request: logs under a getTeamMembersUseCase label, then posts a
 * ContactsErrorState. The state's text joins a fixed prefix with the throwable's message.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers

internal class IvrContactsViewModelImplGetTeamIvrsError(private val viewModel: IvrContactsViewModel):
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Loggers.log.error("getTeamMembersUseCase => error: $it")
        viewModel.eventsLiveData.postValue(
            ContactsErrorState(
                ("Ringover Error\ngetTeamIvrs => Failed, " +
                        "msg: ${it.message}")
            )
        )

    }
}
