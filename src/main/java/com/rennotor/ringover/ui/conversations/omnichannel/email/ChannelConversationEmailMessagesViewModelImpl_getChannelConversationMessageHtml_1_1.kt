/*
 * Empty Disposable handler for the message HTML request; nothing is recorded when it starts.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import io.reactivex.disposables.Disposable

internal object ChannelConversationEmailMessagesViewModelImpl_getChannelConversationMessageHtml_1_1
    : Function1<Disposable, Unit> {
    override fun invoke(data: Disposable) {}
}
