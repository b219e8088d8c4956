package com.rennotor.ringover.ui.conversations.omnichannel

import app.logging.Logger

/**
 * Get Number Templates viewmodel impl extension
 *
 * @property viewModel NewChannelConversationViewModelImpl
 */
internal class GetNumberTemplatesError(
    private val viewModel: NewChannelConversationViewModelImpl
) : (Throwable) -> Unit {

    /**
     * Invoke
     *
     * @param e Throwable
     */
    override fun invoke(e: Throwable) {
        // The error is logged and shown to the user with the raw exception message.
        Logger.tree.error("getWhatsAppNumberTemplatesUseCase => error: $e")
        viewModel.events.value = ErrorMessage(
            "Telvane Error\ngetWhatsAppNumberTemplatesUseCase => Failed, msg: ${e.message}"
        )
    }
}
