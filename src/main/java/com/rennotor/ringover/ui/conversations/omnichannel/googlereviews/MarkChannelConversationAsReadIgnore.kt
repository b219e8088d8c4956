/*
 * Subscribe callback for marking the conversation as read, and it does nothing with the
 * disposable.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import io.reactivex.disposables.Disposable

internal object MarkChannelConversationAsReadIgnore: (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
    }
}
