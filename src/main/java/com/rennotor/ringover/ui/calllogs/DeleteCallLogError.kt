/*
 * Failure callback for deleting a call log: logs the throwable, then hands an ErrorMessageState
 * with its message to actionLiveData.i.
 */
package com.rennotor.ringover.ui.calllogs

import app.logging.Loggers

class DeleteCallLogError(
    private val viewModel: CallLogDetailsViewModelImpl,
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Loggers.multiLogger
            .error("deleteCallLog => deleteCallLogUseCase: error: $t")

        viewModel.actionLiveData.i(ErrorMessageState("Ringover error\ndeleteCallLogUseCase => Failed: msg: ${t.message}"))
    }
}
