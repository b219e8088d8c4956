/*
 * Handles a failed team member lookup: it logs the Throwable and publishes a CallLogError built
 * from its message to the view model's loading LiveData.
 */
package com.rennotor.ringover.ui.calllogs

import kotlin.jvm.internal.Lambda
import app.logging.Loggers

internal class GetTeamMemberLambda4(
    private val viewModel: CallLogDetailsCallFlowViewModel,
) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val e = p1 as Throwable
        Loggers.multiLogger.error("getTeamMember => getTeamMemberUseCase error: $e")
        viewModel.loadingLiveData.value =
            CallLogError(
                "Ringover error\ngetTeamMemberUseCase => Failed: msg: ${e.message}",
            )
        return Unit
    }
}
