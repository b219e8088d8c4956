/*
 * When restoring the token from persistent storage fails, logs the error and calls
 * viewModel.onViewReady().
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers

internal class LostTokenErrorHandler(
    private val viewModel: ContactDetailsViewModelImpl
) : (Throwable) -> Unit {

    override fun invoke(value: Throwable) {
        val error = value
        Loggers.multiLogger.error("onLostToken => oauthFromPersistentUseCase error: $error")
        viewModel.onViewReady()
    }

}
