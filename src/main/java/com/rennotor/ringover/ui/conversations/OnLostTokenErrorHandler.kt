/*
 * Handles a failed token-recovery call by logging the error and calling the view model's
 * showAuthError.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers

class OnLostTokenErrorHandler(private val viewModel: ConversationInfoViewModel) :
    Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        Loggers.multiLogger.error("onLostToken => oauthFromPersistentUseCase error: $p1")
        viewModel.showAuthError()
    }
}
