/*
 * Sets the view model's loading flag when the cached external-contact lookup starts; the
 * UseCaseResult is ignored.
 */
package com.rennotor.ringover.ui.contacts

import usecase.UseCaseResult

internal class CacheContactExternalStartedHandler(
    private val viewModel: ContactDetailsViewModelImpl
) : (UseCaseResult) -> Unit {

    override fun invoke(value: UseCaseResult) {
        viewModel.loadingState.value = true
    }

}
