/*
 * Error handler for adding a number to the blacklist: it logs the throwable and turns it into a
 * ShowMessage event for the dialog.
 */
package com.rennotor.ringover.ui.calllogs

import kotlin.jvm.internal.Lambda
import app.logging.Loggers

internal class CallLogActionsViewModelAddNumberToBlackList2(private val viewModel:CallLogActionsDialogViewModelImpl) : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Loggers.multiLogger.error("clickOnBlockNumber => addNumberToBlackListUseCase: error: $e")

        // The text embeds e.message, which appears as "null" when the throwable has no message.
        viewModel.events.setValue(ShowMessage("Voxline error\nclickOnBlockNumber => Failed: msg: ${e.message}"))
    }
}
