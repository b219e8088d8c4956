package com.rennotor.ringover.ui.conversations.omnichannel

import io.reactivex.disposables.Disposable

/**
 * Post Channel Conversation Template impl of Create New Channel Conversation viewmodel impl extension
 *
 * @property viewModel NewChannelConversationViewModelImpl
 */
internal class PostChannelConversationTemplateLoading(
    private val viewModel: NewChannelConversationViewModelImpl
) : (Disposable) -> Unit {

    /**
     * Invoke, flags the loading state on subscription
     *
     * @param disposable Disposable of the subscription
     */
    override fun invoke(
        disposable: Disposable
    ) {
        // The flag is reset by ResetLoadingRunnable in doOnTerminate when this post ends.
        viewModel.numbersState.value = true
    }
}
