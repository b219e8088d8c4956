package com.rennotor.ringover.ui.calllogs

import app.logging.Loggers

/**
 * Reports any failure from the combined call log load as an error state.
 */
class GetCallLogError(
    private val viewModel: CallLogDetailsViewModelImpl,
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Loggers.multiLogger.error("getCallLog => combineLatest error: $t")

        viewModel.actionLiveData.i(ErrorMessageState("Ringover error\ngetCallLog => Failed: msg: ${t.message}"))
    }
}
