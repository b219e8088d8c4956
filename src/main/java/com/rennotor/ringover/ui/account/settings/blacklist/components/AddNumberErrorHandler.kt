/*
 * Error callback for adding a number: logs the throwable and sets a BlackListErrorState on
 * addSuccessEvent.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components

import app.logging.Loggers.multiLogger

internal class AddNumberErrorHandler(private val viewModel: BlackListViewModel) :
    (Throwable) -> Unit {

    override fun invoke(error: Throwable) {

        multiLogger.error("addNumberToBlackListUseCase => error: $error")

        // The throwable's message goes into the text that BlackListEventHandler shows as a toast.
        val message = "Ringover error\naddNumberToBlackListUseCase => Failed: msg: ${error.message}"

        viewModel.addSuccessEvent.value = BlackListErrorState(message)
    }
}
