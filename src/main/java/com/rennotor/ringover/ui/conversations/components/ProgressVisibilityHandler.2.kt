package com.rennotor.ringover.ui.conversations.components

import app.binding.PushSmsViewBinding

/**
 * Handles a Boolean emission; any other type fails the cast.
 */
private class ProgressVisibilityHandler(private val thisApply: PushSmsViewBinding) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        val booleanValue = (p1 as Boolean)
        // Any progress change also ends the pull-to-refresh spinner.
        thisApply.refreshLayout.isRefreshing = false
        android.view.c_2.n(thisApply.progressBar, booleanValue)
        return Unit
    }
}
