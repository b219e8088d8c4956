/*
 * Logs a failed history load and publishes an ErrorMessage built from the throwable's message to
 * viewModel.errorMessage.
 */
package com.rennotor.ringover.ui.calllogs

import app.logging.Loggers

class HistoryErrorHandler(private val viewModel: CallLogDetailsHistoryViewModelImpl)
    : kotlin.jvm.functions.Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("getHistory => combineLatest error: $error")
        viewModel.errorMessage.value = ErrorMessage("Ringover error\ngetCallLog => Failed: msg: ${error.message}")
    }
}
