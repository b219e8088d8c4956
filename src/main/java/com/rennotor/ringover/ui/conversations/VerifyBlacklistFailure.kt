/*
 * Error callback for reading the blacklist. It logs the Throwable but sends an ErrorEvent2 with
 * the localized impossible_to_get_blacklist_numbers text instead of the raw message.
 */
package com.rennotor.ringover.ui.conversations

import com.rennotor.ringover.R
import app.logging.Loggers.multiLogger

class VerifyBlacklistFailure(
    private val viewModel: ConversationMessagesViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val error = p1 as Throwable
        multiLogger.error("getBlackListUseCase => error: $error")
        val errorMsg = viewModel.context.getString(R.string.impossible_to_get_blacklist_numbers)
        viewModel.eventLiveData.i(ErrorEvent2(errorMsg))
    }
}
