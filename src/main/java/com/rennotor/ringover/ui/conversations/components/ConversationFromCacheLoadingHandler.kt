package com.rennotor.ringover.ui.conversations.components

import usecase.UseCaseResult

internal class ConversationFromCacheLoadingHandler(
    private val viewModel: ChannelConversationsViewModel
) : ((UseCaseResult) -> Unit) {
    /** Shows the loader while the cache is read. */
    override fun invoke(result: UseCaseResult) {
        // Always shows the loader, whatever the result.
        viewModel.loadingLiveData.value = true
    }
}
