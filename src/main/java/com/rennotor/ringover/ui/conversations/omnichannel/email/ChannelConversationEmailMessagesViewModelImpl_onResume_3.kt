/*
 * Empty Disposable handler for a request made on resume.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import io.reactivex.disposables.Disposable

internal object ChannelConversationEmailMessagesViewModelImpl_onResume_3 : Function1<Disposable, Unit> {
    override fun invoke(data: Disposable) {
    }
}
