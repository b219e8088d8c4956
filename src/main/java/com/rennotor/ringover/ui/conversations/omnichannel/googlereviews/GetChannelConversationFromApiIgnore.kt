/*
 * Subscribe callback for the conversation fetch, and it does nothing with the disposable.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import io.reactivex.disposables.Disposable

internal object GetChannelConversationFromApiIgnore: (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {

    }
}
