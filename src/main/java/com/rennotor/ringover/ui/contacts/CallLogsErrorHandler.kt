/*
 * Failure callback for loading call logs. It logs the error and posts an ErrorState with its
 * message to errorLiveData.
 */
package com.rennotor.ringover.ui.contacts

class CallLogsErrorHandler(
    private val viewModel: ContactDetailsCallLogViewModelImpl,
) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        // The cast throws for any value that is not a Throwable, including null.
        val throwable = error as Throwable
        cc.c_2.a.c("getTeamMembersUseCase => error: $throwable")
        viewModel.errorLiveData.i(
            ErrorState("Teleflux Error\ngetContactCallLog => Failed, msg: ${throwable.message}")
        )
    }
}
