/*
 * Stops the swipe-refresh spinner and passes the incoming Boolean on to the progress bar; a
 * non-Boolean argument throws ClassCastException.
 */
package com.rennotor.ringover.ui.conversations.components

import android.view.c_2
import app.binding.PushSmsViewBinding

class ProgressVisibilityHandler(
    private val binding: PushSmsViewBinding
):(Any) -> Unit {
    override fun invoke(p1: Any) {
        val value= p1 as Boolean

        binding.swipeRefreshLayout.isRefreshing = false
        c_2.n(binding.progressBar, value)
    }
}
