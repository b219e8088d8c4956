/*
 * Error callback for deleting an external contact: it logs the failure, clears the loading flag
 * and posts a toast.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers.multiLogger

/**
 * Failure path of deleting an external contact.
 */
internal class AddEditDeleteExternalContactErrorHandler(
    private val viewModel: AddEditContactViewModel
) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        // Same precondition as the other error handler: a non-Throwable or null argument makes the
        // cast throw.
        val error = res as Throwable

        multiLogger.error("deleteExternalContactUseCase => error: $error")

        // Clears the loading flag and reports the error message in a toast.
        viewModel.loadingState.value = false

        // Both values are set through LiveData.setValue, so this callback must run on the main
        // thread.
        viewModel.eventState.value =
            ToastMessage("Voxline Error\ndeleteExternalContactUseCase => Failed: msg: ${error.message}")
    }
}
