/*
 * Handles failed re-authentication from persisted credentials: logs the error, then tells the view
 * model that authentication failed.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import app.logging.Loggers

internal class OnLostTokenError(
    private val viewModel: PushSmsMessageViewModelImpl,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Loggers.multiLogger.error("onLostToken => oauthFromPersistentUseCase error: $e")
        viewModel.onAuthenticationFailed()
    }
}
