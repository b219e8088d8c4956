package com.rennotor.ringover.ui.conversations.external

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Passed to doOnSubscribe as a no-op.
 */
object PostConversationMessageMapper : Consumer<Disposable> {
    // Nothing to do when the request is subscribed
    override fun accept(result: Disposable) {
    }
}
