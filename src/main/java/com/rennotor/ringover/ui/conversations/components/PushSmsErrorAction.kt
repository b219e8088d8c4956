/*
 * Used as a failure callback. Unlike the team chats' handler, it only ever passes true to c_2.n
 * for the error container, never false.
 */
package com.rennotor.ringover.ui.conversations.components

import android.view.c_2
import app.binding.PushSmsViewBinding

/** Shows a failed push SMS load in the list's error state and stops the refresh spinner. */
class PushSmsErrorAction(private val binding: PushSmsViewBinding) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        binding.swipeRefresh.isRefreshing = false
        // A Throwable with no message leaves the description empty.
        binding.errorDescriptionText.text = error.message
        c_2.n(binding.errorStateContainer, true)
    }
}
