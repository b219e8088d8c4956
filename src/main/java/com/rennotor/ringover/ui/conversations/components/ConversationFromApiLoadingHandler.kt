package com.rennotor.ringover.ui.conversations.components

import usecase.UseCaseResult

internal class ConversationFromApiLoadingHandler(
    private val viewModel: ChannelConversationsViewModel,
    private val withLoader: Boolean
) : ((UseCaseResult) -> Unit) {
    /** Shows the loader when the request asks for it. */
    override fun invoke(result: UseCaseResult) {
        // Background refreshes pass false, so the list already shown from cache is not covered by
        // the loader.
        if (withLoader) {
            viewModel.loadingLiveData.value = true
        }
    }
}
