/*
 * When the token recovery call succeeds, passes the auth response and user from the AuthUserResult
 * to meViewModel's onAuthenticated.
 */
package com.rennotor.ringover.ui.conversations

import com.rennotor.appcore.business.auth.AuthUserResult
import app.logging.Loggers.multiLogger

class LostTokenAuthenticated(
    private val viewModel: ConversationMessagesViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val j = p1 as AuthUserResult
        multiLogger.debug("onLostToken => oauthFromPersistentUseCase completed")

        viewModel.meViewModel?.onAuthenticated(j.authResponse, j.user)
    }
}
