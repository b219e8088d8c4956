/*
 * Success callback that passes the AuthUserResult's response and user to
 * meViewModel.onAuthenticated; it posts no splash state itself.
 */
package com.rennotor.ringover.ui.splash

import app.logging.Loggers
import com.rennotor.appcore.business.auth.AuthUserResult

class SplashViewModelImplOauthSuccess(private val viewModel: SplashViewModelImpl) : Function1<AuthUserResult, Unit> {
    override fun invoke(result: AuthUserResult) {
        Loggers.multiLogger.debug("init => oauthFromPersistentUseCase completed")
        viewModel.meViewModel.onAuthenticated(result.authResponse, result.user)
    }
}
