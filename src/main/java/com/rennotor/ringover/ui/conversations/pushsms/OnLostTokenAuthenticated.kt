/*
 * Handles successful re-authentication from persisted credentials by logging it and passing the
 * auth response and user onward.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import app.logging.Loggers
import com.rennotor.appcore.business.auth.AuthUserResult

internal class OnLostTokenAuthenticated(
    private val viewModel: PushSmsMessageViewModelImpl,
) : (AuthUserResult) -> Unit {
    override fun invoke(result: AuthUserResult) {
        Loggers.multiLogger.info("onLostToken => oauthFromPersistentUseCase completed")
        // With a null meViewModel, only the log line takes effect.
        viewModel.meViewModel?.onAuthenticated(result.authResponse, result.user)
    }
}
