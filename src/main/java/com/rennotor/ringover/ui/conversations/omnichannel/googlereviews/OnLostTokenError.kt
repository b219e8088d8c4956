/*
 * When the token-recovery call fails, this logs the error and still calls loadMessages, so the
 * screen goes on loading instead of stopping.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import app.logging.Loggers

internal class OnLostTokenError(private val viewModel: ChannelConversationGoogleReviewsMessagesViewModelImpl): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("onLostToken => oauthFromPersistentUseCase error: $error").also {
            viewModel.loadMessages()
        }
    }
}
