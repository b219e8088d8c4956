package com.rennotor.ringover.ui.conversations.viewobjects

import android.view.h
import android.view.p
import app.binding.ConversationMessageInBinding
import streams.StreamSubscription

/**
 * Runs when the download stream is subscribed, so the file text row is hidden and the progress bar
 * shown before any bytes arrive.
 */
class AttachedFileProgressShower(private val binding: ConversationMessageInBinding)
    : (StreamSubscription) -> Unit {

    override fun invoke(subscription: StreamSubscription) {
        binding.attachedFileTextLayout.h()
        binding.attachedFileProgressBar.p()
    }
}
