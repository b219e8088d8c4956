/*
 * Passes each Boolean from the stream to c_2.n with the progress bar's root view; a non-Boolean
 * fails the cast.
 */
package com.rennotor.ringover.ui.conversations

import android.view.c_2

internal class ConversationMessagesActivityInitObservables4(private val activity: ConversationMessagesActivity) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        c_2.n(activity.binding.progressBar.root, it as Boolean)
    }
}
