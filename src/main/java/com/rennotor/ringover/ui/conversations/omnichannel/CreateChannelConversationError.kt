package com.rennotor.ringover.ui.conversations.omnichannel

import app.logging.Logger

/**
 * Create New Channel Conversation viewmodel impl extension
 *
 * @property viewModel NewChannelConversationViewModelImpl
 */
internal class CreateChannelConversationError(
    private val viewModel: NewChannelConversationViewModelImpl
) : (Throwable) -> Unit {

    /**
     * Invoke
     *
     * @param e Throwable
     */
    override fun invoke(e: Throwable) {
        // The error is logged and also shown to the user with the raw exception message.
        Logger.tree.error("postNewChannelConversationUseCase => error: $e")
        viewModel.events.value = ErrorMessage(
            "Telvane Error\npostNewChannelConversationUseCase => Failed, msg: ${e.message}"
        )
    }
}
