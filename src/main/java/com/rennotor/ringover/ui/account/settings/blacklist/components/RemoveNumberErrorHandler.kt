/*
 * Error callback for removing a number: logs the throwable and sets a BlackListErrorState with its
 * message on addSuccessEvent, so removal failures show the same toast as add failures.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components

import app.logging.Loggers.multiLogger

internal class RemoveNumberErrorHandler(private val viewModel: BlackListViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {

        multiLogger.error("removeNumberFromBlackList => error: $error")

        val message = "Ringover error\nremoveNumberFromBlackList => Failed: msg: ${error.message}"

        viewModel.addSuccessEvent.value = BlackListErrorState(message)
    }
}
