package com.rennotor.ringover.ui.conversations.omnichannel

import app.logging.Logger

/**
 * Post Channel Conversation Template impl of Create New Channel Conversation viewmodel impl extension
 *
 * @property viewModel NewChannelConversationViewModelImpl
 */
internal class PostChannelConversationTemplateError(
    private val viewModel: NewChannelConversationViewModelImpl
) : (Throwable) -> Unit {

    /**
     * Invoke
     *
     * @param e Throwable
     */
    override fun invoke(e: Throwable) {
        // The error is logged and shown to the user; the conversation already created keeps its
        // uuId.
        Logger.tree.error("postChannelConversationTemplateUseCase => error: $e")
        viewModel.events.value = ErrorMessage(
            "Telvane Error\npostChannelConversationTemplateUseCase => Failed, msg: ${e.message}"
        )
    }
}
