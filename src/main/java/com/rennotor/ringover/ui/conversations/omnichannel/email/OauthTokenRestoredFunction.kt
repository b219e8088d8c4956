/*
 * Success handler for the token-restore call: passes the restored auth response and user to
 * meViewModel's onAuthenticated.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import com.rennotor.appcore.business.auth.AuthUserResult
import app.logging.Loggers

internal class OauthTokenRestoredFunction(
    private val viewModel: PostEmailViewModelImpl
) : (AuthUserResult) -> Unit {
    override fun invoke(authUserResult: AuthUserResult) {
        Loggers.logger.debug("onLostToken => oauthFromPersistentUseCase completed")
        // The safe call means nothing happens when meViewModel is null.
        viewModel.meViewModel?.onAuthenticated(authUserResult.authResponse, authUserResult.user)
    }
}
