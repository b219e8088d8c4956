/*
 * Sets the view model's loading flag when loading a team contact starts; the UseCaseResult is
 * ignored.
 */
package com.rennotor.ringover.ui.contacts

import usecase.UseCaseResult

internal class ContactTeamStartedHandler(
    private val viewModel: ContactDetailsViewModelImpl
) : (UseCaseResult) -> Unit {

    override fun invoke(value: UseCaseResult) {
        viewModel.loadingState.value = true
    }

}
