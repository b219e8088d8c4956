/*
 * Marks the view model as loading on every call; the argument is ignored, and nothing here clears
 * the flag.
 */
package com.rennotor.ringover.ui.contacts

import usecase.UseCaseResult

class ExternalContactsLoadingFunction(private val viewModel: ExternalContactsViewModelImpl) : (UseCaseResult) -> Unit {
    override fun invoke(loading: UseCaseResult) {
        viewModel.loadingState.value = true
    }
}
