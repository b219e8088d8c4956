/*
 * Empty Disposable handler for the cached conversation read on resume.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import io.reactivex.disposables.Disposable

internal object ChannelConversationEmailMessagesViewModelImpl_onResume_1_3_1
    : Function1<Disposable, Unit> {
    override fun invoke(data: Disposable) {
    }
}
