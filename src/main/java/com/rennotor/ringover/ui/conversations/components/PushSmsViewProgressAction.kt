/*
 * Stops the swipe refresh spinner, then passes the progress bar and the visible flag to c_2.n.
 */
package com.rennotor.ringover.ui.conversations.components

import android.view.c_2
import app.binding.PushSmsViewBinding

class PushSmsViewProgressAction(private val binding: PushSmsViewBinding) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        binding.swipeContainer.isRefreshing = false
        c_2.n(binding.progressBar, visible)
    }
}
