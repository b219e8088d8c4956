/*
 * Subscription hook that only checks that its argument is a Disposable and does nothing else.
 */
package com.rennotor.ringover.ui.conversations

import io.reactivex.disposables.Disposable

object PostMessageNoop : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as Disposable
    }
}
