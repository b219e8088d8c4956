/*
 * Reacts to the team chats' failure flag. The refresh spinner stops either way, and the flag goes
 * unchanged to c_2.n with the error container.
 */
package com.rennotor.ringover.ui.conversations.components

import android.view.c_2
import app.binding.PushSmsViewBinding

/** Shows or hides the team chats' error state as their load fails or starts again. */
class InternalConversationErrorHandler(private val binding: PushSmsViewBinding) : (Boolean) -> Unit {
    override fun invoke(failed: Boolean) {
        binding.swipeRefresh.isRefreshing = false
        c_2.n(binding.errorStateContainer, failed)
    }
}
