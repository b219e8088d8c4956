/*
 * Error handler for the token-restore call: logs the throwable, then calls the view model's
 * onSelectFromAccount.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers

internal class OauthTokenErrorFunction(
    private val viewModel: PostEmailViewModelImpl
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Loggers.logger.error("onLostToken => oauthFromPersistentUseCase error: $t")
        viewModel.onSelectFromAccount()
    }
}
