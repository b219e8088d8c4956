/*
 * Failure callback for setting a call log's contact: logs the throwable, then hands an
 * ErrorMessageState with its message to actionLiveData.i.
 */
package com.rennotor.ringover.ui.calllogs

import app.logging.Loggers

class SetContactError(
    private val viewModel: CallLogDetailsViewModelImpl,
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Loggers.multiLogger.error("setContact => error: $t")

        viewModel.actionLiveData.i(ErrorMessageState("Ringover Error\nsetContact => Failed, msg: ${t.message}"))
    }
}
