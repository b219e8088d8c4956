package com.rennotor.ringover.ui.dialogs

import usecase.UseCaseResult
import functions.OneArgFunction

/**
 * Any successful snooze update asks the dialog to close; the result itself is not read.
 */
class UpdateSnoozeSuccessHandler(private val viewModel: ChooseSnoozeBottomSheetDialogViewModelImpl) : OneArgFunction {
    override operator fun invoke(r: Any?) : Any? {
        val result = r as UseCaseResult
        viewModel.dismissLiveData.value = true
		return Unit
    }
}
