/*
 * Subscription callback for the attachment download that calls h on the text layout and p on the
 * progress bar; it ignores its argument.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.view.h
import android.view.p
import app.binding.ConversationMessageOutBinding

internal class AttachedFileLoadingLambda(
    private val binding: ConversationMessageOutBinding
): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        binding.attachedFileTextLayout.h()
        binding.attachedFileProgressBar.p()
    }
}
