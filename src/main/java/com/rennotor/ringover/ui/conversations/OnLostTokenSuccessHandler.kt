/*
 * Passes the auth response and user from a successful token-recovery call to
 * meViewModel.onAuthenticated. When meViewModel is null, the result is dropped after logging.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers
import com.rennotor.appcore.business.auth.AuthUserResult

class OnLostTokenSuccessHandler(private val viewModel: ConversationInfoViewModel) :
    Function1<AuthUserResult, Unit> {

    override fun invoke(p1: AuthUserResult) {
        Loggers.multiLogger.debug("onLostToken => oauthFromPersistentUseCase completed")
        viewModel.meViewModel?.onAuthenticated(p1.authResponse, p1.user)
    }
}
