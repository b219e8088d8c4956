/*
 * Success handler for re-authenticating after a lost token: logs completion, then passes the
 * result's authResponse and user to meViewModel.onAuthenticated; when meViewModel is null the
 * result is dropped.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers
import com.rennotor.appcore.business.auth.AuthUserResult

internal class ChannelConversationEmailMessagesViewModelImpl_onLostToken_1_1(
    private val viewModel: ChannelConversationEmailMessagesViewModelImpl
) : Function1<AuthUserResult, Unit> {
    override fun invoke(authUserResult: AuthUserResult) {
        Loggers.multiLogger.debug("onLostToken => oauthFromPersistentUseCase completed")
        viewModel.meViewModel?.onAuthenticated(authUserResult.authResponse, authUserResult.user)
    }
}
