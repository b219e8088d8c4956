/*
 * Error handler for fetching the blacklist: it logs the throwable and shows a localized message
 * that the blacklist could not be obtained.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.ringover.R
import kotlin.jvm.internal.Lambda
import app.logging.Loggers

internal class CallLogActionsViewModelVerifyNumberIsNotBlacklisted4(private val viewModel: CallLogActionsDialogViewModelImpl) : Lambda<Unit>(1), (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Loggers.multiLogger.error("getBlackListUseCase => error: $e")

        // Unlike the add and delete handlers, this one shows the user only a string resource, not
        // the throwable's text.
        viewModel.events.setValue(ShowMessage(viewModel.context.getString(R.string.impossible_to_get_blacklist_numbers)))
    }
}
