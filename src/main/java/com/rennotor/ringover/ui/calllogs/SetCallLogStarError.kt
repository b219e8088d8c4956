/*
 * Failure callback for starring a call log: logs the throwable, then hands an ErrorMessageState
 * that carries its message to actionLiveData.i.
 */
package com.rennotor.ringover.ui.calllogs

import app.logging.Loggers

class SetCallLogStarError(
    private val viewModel: CallLogDetailsViewModelImpl,
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Loggers.multiLogger
            .error("setCallLogStar => setCallLogStarUseCase: error: $t")

        viewModel.actionLiveData.i(ErrorMessageState("Ringover error\nsetCallLogStarUseCase => Failed: msg: ${t.message}"))
    }
}
