/*
 * Handles a failed external-contact deletion by logging it, clearing loading, and posting an error
 * message that includes the throwable's message.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers

internal class DeleteExternalContactErrorHandler(
    private val viewModel: ContactDetailsViewModelImpl
) : (Throwable) -> Unit {

    override fun invoke(value: Throwable) {
        val error = value
        val multiLogger = Loggers.multiLogger
        multiLogger.error("deleteExternalContactUseCase => error: $error")
        // Cleared here because the started handler set it to true.
        viewModel.loadingState.value = false
        viewModel.uiEvents.value =
            ContactsMessageState("Acme Error\ndeleteExternalContactUseCase => Failed: msg: ${error.message}")
    }

}
