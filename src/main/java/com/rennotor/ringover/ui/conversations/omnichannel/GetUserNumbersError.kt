package com.rennotor.ringover.ui.conversations.omnichannel

import app.logging.Logger

/**
 * Get User Numbers viewmodel impl extension
 *
 * @property viewModel NewChannelConversationViewModelImpl
 */
internal class GetUserNumbersError(
    private val viewModel: NewChannelConversationViewModelImpl
) : (Throwable) -> Unit {

    /**
     * Invoke
     *
     * @param e Throwable
     */
    override fun invoke(e: Throwable) {
        // The error is logged and shown to the user with the raw exception message.
        Logger.tree.error("getWhatsAppInternalNumbersUseCase => error: $e")
        viewModel.events.value = ErrorMessage(
            "Telvane Error\ngetWhatsAppInternalNumbersUseCase => Failed, msg: ${e.message}"
        )
    }
}
