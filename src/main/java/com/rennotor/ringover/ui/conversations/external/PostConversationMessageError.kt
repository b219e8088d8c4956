/*
 * Handles a failed message post by logging it and publishing an ErrorEvent whose text includes the
 * error's message, which reads "null" when the throwable has none.
 */
package com.rennotor.ringover.ui.conversations.external

import io.reactivex.functions.Consumer
import app.logging.Loggers

class PostConversationMessageError(private val viewModel: NewConversationExternalViewModelImpl) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Loggers.multiLogger.error("postConversationMessageUseCase => error: $error")
        viewModel.events.value = ErrorEvent("Ringover Error\npostConversationMessageUseCase => Failed, msg: ${error.message}")
    }
}
