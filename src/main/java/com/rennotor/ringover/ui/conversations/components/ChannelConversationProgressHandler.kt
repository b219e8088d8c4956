package com.rennotor.ringover.ui.conversations.components

import android.view.View
import app.binding.PushSmsViewBinding

/**
 * A true value shows the progress bar; the swipe indicator is cleared either way so both are never
 * shown together.
 */
class ChannelConversationProgressHandler(private val binding: PushSmsViewBinding) :
    ((Boolean) -> Unit) {
    /** Stops the refresh indicator and shows or hides the progress bar. */
    override fun invoke(it: Boolean) {
        binding.swipeRefresh.isRefreshing = false
        binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
    }
}
