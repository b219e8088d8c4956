/*
 * Receives the Disposable when the token update is subscribed and sets loadingState to true
 * without keeping the Disposable.
 */
package com.rennotor.ringover.ui.account.settings.password

import io.reactivex.disposables.Disposable

class ChangePasswordSettingsSettingsViewModelImplUpdateToken1(
    private val viewModel: ChangePasswordSettingsViewModelImpl,
) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        viewModel.loadingState.value = true
    }
}
