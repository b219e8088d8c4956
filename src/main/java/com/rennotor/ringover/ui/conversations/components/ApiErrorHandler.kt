/*
 * Handles a failure from the conversations API call: logs the throwable and pushes an ErrorState
 * holding its message to the view model's pagingLiveData.
 */
package com.rennotor.ringover.ui.conversations.components

import app.logging.Loggers

class ApiErrorHandler(
    private val viewModel: ExternalConversationViewVMImpl
):(Any) -> Unit {
    override fun invoke(p1: Any) {
        // The cast throws ClassCastException if the callback is handed anything other than a
        // Throwable.
        val value=p1 as Throwable
        Loggers.multiLogger.error("getConversationsUseCase External => error: $value")
        viewModel.pagingLiveData.i(
                ErrorState(
                    "Ringover Error\ngetConversationsUseCase => Failed, msg: ${value.message}"
                )
        )
    }
}
