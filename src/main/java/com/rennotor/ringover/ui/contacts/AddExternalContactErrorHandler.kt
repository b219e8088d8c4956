/*
 * Handles a failed add-contact call: casts the result to Throwable, logs it, clears the loading
 * flag and posts a toast carrying the error message.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers.multiLogger

internal class AddExternalContactErrorHandler(
    private val viewModel: AddEditContactViewModel
) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        // A result that is not a Throwable throws ClassCastException here.
        val error = res as Throwable

        multiLogger.error("addExternalContactUseCase => error: $error")

        viewModel.loadingState.value = false

        viewModel.eventState.value =
            ToastMessage("Voxline Error\naddExternalContactUseCase => Failed: msg: ${error.message}")
    }
}
