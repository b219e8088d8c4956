/*
 * Failure callback for the team member lookup: logs the throwable, then hands an ErrorMessageState
 * with its message to actionLiveData.i.
 */
package com.rennotor.ringover.ui.calllogs

import app.logging.Loggers

class GetTeamMemberError(
    private val viewModel: CallLogDetailsViewModelImpl,
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Loggers.multiLogger.error("getTeamMember => getTeamMemberUseCase: error: $t")

        viewModel.actionLiveData.i(ErrorMessageState("Ringover error\ngetTeamMemberUseCase => Failed: msg: ${t.message}"))
    }
}
