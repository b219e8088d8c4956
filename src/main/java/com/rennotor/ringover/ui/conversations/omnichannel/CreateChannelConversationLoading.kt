package com.rennotor.ringover.ui.conversations.omnichannel

import io.reactivex.disposables.Disposable

/**
 * Create New Channel Conversation viewmodel impl extension
 *
 * @property viewModel NewChannelConversationViewModelImpl
 */
internal class CreateChannelConversationLoading(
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
        // Every loading handler in this screen sets the same numbersState flag, so this request
        // and the number, template and contact lookups all show as one shared loading state.
        viewModel.numbersState.value = true
    }
}
