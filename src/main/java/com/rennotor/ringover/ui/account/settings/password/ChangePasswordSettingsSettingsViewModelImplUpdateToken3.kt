/*
 * On a successful authentication, logs completion and hands the auth response and user from the
 * result to meViewModel.onAuthenticated, which updates the signed-in state.
 */
package com.rennotor.ringover.ui.account.settings.password

import app.logging.Loggers
import com.rennotor.appcore.business.auth.AuthResult

class ChangePasswordSettingsSettingsViewModelImplUpdateToken3(
    private val viewModel: ChangePasswordSettingsViewModelImpl,
) : (AuthResult) -> Unit {
    override fun invoke(it: AuthResult) {
        Loggers.multiLogger.error("authUseCase => " + "completed")
        viewModel.meViewModel.onAuthenticated(it.authResponse, it.user)
    }
}
