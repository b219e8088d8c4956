/*
 * When the token-recovery call succeeds, this passes the auth response and the user to
 * meViewModel.onAuthenticated. If meViewModel is null, the result is dropped without an error.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import com.rennotor.appcore.business.auth.AuthUserResult
import app.logging.Loggers

internal class OnLostTokenSuccess(private val viewModel: ChannelConversationGoogleReviewsMessagesViewModelImpl): (AuthUserResult) -> Unit {
    override fun invoke(result: AuthUserResult) {
        Loggers.multiLogger.debug("onLostToken => oauthFromPersistentUseCase completed").also {
            viewModel.meViewModel?.onAuthenticated(result.authResponse, result.user)
        }
    }
}
