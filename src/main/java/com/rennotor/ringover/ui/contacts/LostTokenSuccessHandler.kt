/*
 * After a token is restored from persistent storage, passes the auth response and user to
 * meViewModel.onAuthenticated.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.business.auth.AuthUserResult
import app.logging.Loggers

internal class LostTokenSuccessHandler(
    private val viewModel: ContactDetailsViewModelImpl
) : (AuthUserResult) -> Unit {

    override fun invoke(value: AuthUserResult) {
        val authResult = value
        Loggers.multiLogger.debug("onLostToken => oauthFromPersistentUseCase completed")
        // The safe call skips the hand-off when meViewModel is null.
        viewModel.meViewModel?.onAuthenticated(
            authResult.authResponse,
            authResult.user
        )
    }

}
