/*
 * Sets viewModel.loading to true, ignoring the UseCaseResult it receives.
 */
package com.rennotor.ringover.ui.calllogs

import usecase.UseCaseResult

class HistoryLoadingHandler(private val viewModel: CallLogDetailsHistoryViewModelImpl)
    : kotlin.jvm.functions.Function1<UseCaseResult, Unit> {
    override fun invoke(it: UseCaseResult) {
        viewModel.loading.value = true
    }
}
