/*
 * Error callback for loading an external contact: it logs the Throwable and posts a toast event
 * carrying its message.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers.multiLogger

/**
 * Only a toast is shown; the loading flag is left as it is.
 */
internal class AddEditContactExternalErrorHandler(
    private val viewModel: AddEditContactViewModel
) : (Any?) -> Unit {
    override fun invoke(res: Any?) {
        // The argument must be a Throwable; anything else, or null, makes this cast throw.
        val error = res as Throwable

        multiLogger.error("getContactExternal => error: $error")

        viewModel.eventState.value =
            ToastMessage("Voxline Error\ngetContactExternal => Failed, msg: ${error.message}")
    }
}
