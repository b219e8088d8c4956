/*
 * Handles a failed modify-contact call: casts the result to Throwable, logs it, clears the loading
 * flag and posts a toast containing the error message.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers.multiLogger

internal class ModifyExternalContactErrorHandler(
    private val viewModel: AddEditContactViewModel
) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        val error = res as Throwable

        multiLogger.error("modifyExternalContactUseCase => error: $error")

        viewModel.loadingState.value = false

        viewModel.eventState.value =
            ToastMessage("Voxline Error\nmodifyExternalContactUseCase => Failed: msg: ${error.message}")
    }
}
