/*
 * Error handler for re-authenticating after a lost token: logs the Throwable and then calls the
 * view model's onGetConversationError.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers

internal class ChannelConversationEmailMessagesViewModelImpl_onLostToken_1_2(
    private val viewModel: ChannelConversationEmailMessagesViewModelImpl
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Loggers.multiLogger.error("onLostToken => oauthFromPersistentUseCase error: $error")
        viewModel.onGetConversationError()
    }
}
