/*
 * On success, casts the argument to UseCaseResult, throwing for any other type, and sets
 * dismissLiveData to true.
 */
package com.rennotor.ringover.ui.dialogs

import usecase.UseCaseResult

class UpdateSnoozeSuccessHandler(private val viewModel: ChooseSnoozeBottomSheetDialogViewModelImpl) : (Any?) -> Any? {
    override operator fun invoke(r: Any?) : Any? {
        val result = r as UseCaseResult
        viewModel.dismissLiveData.value = true
		return Unit
    }
}
