/*
 * Success callback for the OAuth request: it hands the AuthResult's response and user to the view
 * model's meViewModel and then records the time.
 */
package com.rennotor.ringover.ui.login

import com.rennotor.appcore.business.auth.AuthResult
import app.logging.Logger
import java.util.Calendar

class OAuthLoginViewModelImplObtainAccessToken3(private val viewModel: OAuthLoginViewModelImpl): (AuthResult) -> Unit {
    override fun invoke(authResult: AuthResult) {
        Logger.debug("oauthRequestUseCase => completed")
        viewModel.meViewModel.onAuthenticated(authResult.authResponse, authResult.user)
        // Stored in epoch milliseconds, and only after onAuthenticated returns without throwing.
        viewModel.lastRequestTime = Calendar.getInstance().timeInMillis
    }

}
