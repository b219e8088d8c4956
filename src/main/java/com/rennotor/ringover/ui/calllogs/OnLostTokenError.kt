/*
 * When re-authentication after a lost token fails, logs the throwable and calls
 * viewModel.onSessionLost rather than showing an error message.
 */
package com.rennotor.ringover.ui.calllogs

import app.logging.Loggers

class OnLostTokenError(
    private val viewModel: CallLogDetailsViewModelImpl,
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Loggers.multiLogger
            .error("onLostToken => oauthFromPersistentUseCase error: $t")

        viewModel.onSessionLost()
    }
}
