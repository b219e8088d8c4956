/*
 * Error handler for deleting a call log: it logs the throwable and emits a ShowMessage event
 * carrying its message.
 */
package com.rennotor.ringover.ui.calllogs

import kotlin.jvm.internal.Lambda
import app.logging.Loggers

internal class CallLogActionsViewModelDeleteCallLog2(private val viewModel: CallLogActionsDialogViewModelImpl) : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Loggers.multiLogger.error("clickOnDelete => deleteCallLogUseCase: error: $e")

        // The text embeds e.message, which appears as "null" when the throwable has no message.
        viewModel.events.setValue(ShowMessage("Voxline error\ndeleteCallLogUseCase => Failed: msg: ${e.message}"))
    }
}
