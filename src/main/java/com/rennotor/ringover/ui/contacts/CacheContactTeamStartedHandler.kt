/*
 * Sets the view model's loading flag when the cached team-member lookup starts; the UseCaseResult
 * is ignored.
 */
package com.rennotor.ringover.ui.contacts

import usecase.UseCaseResult

internal class CacheContactTeamStartedHandler(
    private val viewModel: ContactDetailsViewModelImpl
) : (UseCaseResult) -> Unit {

    override fun invoke(value: UseCaseResult) {
        viewModel.loadingState.value = true
    }

}
