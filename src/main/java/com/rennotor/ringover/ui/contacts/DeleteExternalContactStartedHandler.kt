/*
 * Sets the view model's loading flag when external-contact deletion starts; the UseCaseResult is
 * ignored.
 */
package com.rennotor.ringover.ui.contacts

import usecase.UseCaseResult

internal class DeleteExternalContactStartedHandler(
    private val viewModel: ContactDetailsViewModelImpl
) : (UseCaseResult) -> Unit {

    override fun invoke(value: UseCaseResult) {
        viewModel.loadingState.value = true
    }

}
