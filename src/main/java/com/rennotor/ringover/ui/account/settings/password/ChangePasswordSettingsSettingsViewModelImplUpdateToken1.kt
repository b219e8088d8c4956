package com.rennotor.ringover.ui.account.settings.password

import usecase.UseCaseResult

class ChangePasswordSettingsSettingsViewModelImplUpdateToken1(
    private val viewModel: ChangePasswordSettingsSettingsViewModelImpl,
) : (UseCaseResult) -> Unit {
    /**
     * Any token-update result sets loadingState to true; the result is not inspected.
     */
    override fun invoke(it: UseCaseResult) {
        viewModel.loadingState.value = true
    }
}
