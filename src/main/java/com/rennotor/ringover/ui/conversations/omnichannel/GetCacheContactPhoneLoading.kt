package com.rennotor.ringover.ui.conversations.omnichannel

import io.reactivex.disposables.Disposable

/**
 * Get Cache Contact Phone viewmodel impl extension
 *
 * @property viewModel NewChannelConversationViewModelImpl
 */
internal class GetCacheContactPhoneLoading(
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
        // Same flag as the other loading handlers in this screen.
        viewModel.numbersState.value = true
    }
}
