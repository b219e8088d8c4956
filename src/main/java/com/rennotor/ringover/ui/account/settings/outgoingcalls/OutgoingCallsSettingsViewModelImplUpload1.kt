/*
 * Receives a use case result and only sets the view model's loading flag to true, ignoring the
 * result's content.
 */
package com.rennotor.ringover.ui.account.settings.outgoingcalls

import usecase.UseCaseResult

class OutgoingCallsSettingsViewModelImplUpload1(
    private val viewModel: OutgoingCallsSettingsViewModelImpl,
) : (UseCaseResult) -> Unit {
    override fun invoke(it: UseCaseResult) {
        viewModel.loading.value = true
    }
}
