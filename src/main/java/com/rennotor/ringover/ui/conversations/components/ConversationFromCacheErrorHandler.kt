package com.rennotor.ringover.ui.conversations.components

import app.logging.Loggers.multiLogger as MultiLogger

internal class ConversationFromCacheErrorHandler(
    private val viewModel: ChannelConversationsViewModel
) : ((Throwable) -> Unit) {
    /** Falls back to the API with loader when the cache can't be read. */
    override fun invoke(error: Throwable) {
        MultiLogger.error("conversationFromCache ${viewModel.channel} => error: $error")
        // The loader is shown because nothing has been displayed yet.
        viewModel.conversationFromApi(true)
    }
}
