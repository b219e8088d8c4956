/*
 * Failure callback for fetching the blacklist: logs the throwable, but the ErrorMessageState shows
 * a localized string resource instead of the throwable's message.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.ringover.R
import app.logging.Loggers

class GetBlackListNumbersError(
    private val viewModel: CallLogDetailsViewModelImpl,
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Loggers.multiLogger
            .error("getBlackListUseCase => error: $t")

        viewModel.actionLiveData.i(ErrorMessageState(viewModel.context.getString(R.string.impossible_to_get_blacklist_numbers)))
    }
}
