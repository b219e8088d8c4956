/*
 * Start handler for the cached messages read: passes true to loadingState through i only when
 * withLoader is set, matching the API start handler.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import io.reactivex.disposables.Disposable

internal class ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessagesFromCache_1_1_2(
    private val viewModel: ChannelConversationEmailMessagesViewModelImpl,
    private val withLoader: Boolean
) : Function1<Disposable, Unit> {
    override fun invoke(data: Disposable) {
        if (withLoader) {
            viewModel.loadingState.i(true)
        }
    }
}
