/*
 * Start handler for the API messages fetch: passes true to loadingState through i only when the
 * caller asked for a loader, and otherwise does nothing.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import io.reactivex.disposables.Disposable

internal class ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessagesFromApi_1_1(
    private val viewModel: ChannelConversationEmailMessagesViewModelImpl,
    private val withLoader: Boolean
) : Function1<Disposable, Unit> {
    override fun invoke(data: Disposable) {
        if (withLoader) {
            viewModel.loadingState.i(true)
        }
    }
}
