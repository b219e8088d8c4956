/*
 * Error callback for the blacklist fetch: logs the throwable, then posts a ShowMessageEvent with a
 * localized text through hideKeyboardEventData.
 */
package com.rennotor.ringover.ui.account.settings.blacklist

import com.rennotor.ringover.R
import app.logging.Loggers.multiLogger

internal class UpdateStateErrorAction(private val viewModel: BlacklistViewModel) :
    (Throwable) -> Unit {

    override fun invoke(error: Throwable) {

        multiLogger.error("getBlackListUseCase => error: $error")

        // Only the resource text reaches the user, while the error details go to the log.
        val message = viewModel
            .context
            .getString(R.string.impossible_to_get_blacklist_numbers)

        viewModel.hideKeyboardEventData.value = ShowMessageEvent(message)
    }
}
