/*
 * Failure callback for marking a call log as processed: logs the throwable, then hands an
 * ErrorMessageState with its message to actionLiveData.i.
 */
package com.rennotor.ringover.ui.calllogs

import app.logging.Loggers

class SetCallLogProcessError(
    private val viewModel: CallLogDetailsViewModelImpl,
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Loggers.multiLogger.error("setCallLogProcess => setCallLogProcessUseCase: error: $t")

        viewModel.actionLiveData.i(ErrorMessageState("Ringover error\nsetCallLogProcessUseCase => Failed: msg: ${t.message}"))
    }
}
