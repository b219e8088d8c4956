/*
 * Handles a failed conversation creation by logging the error and setting contactState to false,
 * the flag CreateConversationLoadingHandler sets to true.
 */
package com.rennotor.ringover.ui.conversations.external

import io.reactivex.functions.Consumer
import app.logging.Loggers

class CreateConversationErrorHandler(private val viewModel: NewConversationExternalViewModelImpl) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Loggers.multiLogger.error("createConversationUseCase => error: $error")
        viewModel.contactState.setValue(false)
    }
}
