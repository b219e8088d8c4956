package com.rennotor.ringover.ui.account.settings.password

import usecase.UseCaseResult

class ChangePasswordSettingsSettingsViewModelImplChangePassword11(
    private val viewModel: ChangePasswordSettingsSettingsViewModelImpl,
) : (UseCaseResult) -> Unit {
    /**
     * Any password-change result sets loadingState to true; the result is not inspected.
     */
    override fun invoke(it: UseCaseResult) {
        viewModel.loadingState.value = true
    }
}
