/*
 * Turns a failed filter save into a logged error and a ShowMessageAction on navigationEvents.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import app.logging.Loggers
import com.rennotor.ringover.ui.conversations.ShowMessageAction

internal class StoreFiltersShowError(private val viewModel: ConversationsChannelFiltersViewModelImpl) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val error = p1 as Throwable
        Loggers.multiLogger.error("storeFilters => error: $error")
        // A throwable with no message yields the text "msg: null", since string templates render
        // null that way.
        viewModel.navigationEvents.value = ShowMessageAction(
            "storeFilters Error\nfailed, msg: ${error.message}"
        )
        return Unit
    }
}
