/*
 * Handles the Disposable of the conversation deletion request by passing true to the view model's
 * loadingState through i; the Disposable itself is not used.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import io.reactivex.disposables.Disposable

internal class ChannelConversationEmailMessagesViewModelImpl_deleteConversation_1_1(
    private val viewModel: ChannelConversationEmailMessagesViewModelImpl
) : Function1<Disposable, Unit> {
    override fun invoke(result: Disposable) {
        viewModel.loadingState.i(true)
    }
}
