/*
 * Logs the failed snooze update, sets dismissLiveData to false and puts an ErrorMessageState with
 * the throwable's message in errorLiveData. A non-Throwable argument throws on the cast.
 */
package com.rennotor.ringover.ui.dialogs

import app.logging.Loggers

class UpdateSnoozeErrorHandler(private val viewModel: ChooseSnoozeBottomSheetDialogViewModelImpl) : (Any?) -> Any? {
    override operator fun invoke(e: Any?) : Any? {
        val err = e as Throwable
        Loggers.multiLogger.error("updateSnooze => updateSnoozeUseCase => error: $err")
        viewModel.dismissLiveData.value = false
        viewModel.errorLiveData.value = ErrorMessageState("Ringover error\nupdateSnooze => Failed: msg: ${err.message}")
		return Unit
    }
}
