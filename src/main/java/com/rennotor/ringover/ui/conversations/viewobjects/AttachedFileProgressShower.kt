/*
 * Called from the binder's doOnSubscribe when an attachment download starts, before any progress
 * arrives. It updates the file text layout and the progress bar, and does not use the
 * Subscription.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.view.h
import android.view.p
import app.binding.ConversationMessageInBinding
import org.reactivestreams.Subscription

class AttachedFileProgressShower(private val binding: ConversationMessageInBinding)
    : (Subscription) -> Unit {

    override fun invoke(subscription: Subscription) {
        binding.attachedFileTextLayout.h()
        binding.attachedFileProgressBar.p()
    }
}
