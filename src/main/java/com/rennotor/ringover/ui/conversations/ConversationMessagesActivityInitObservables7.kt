package com.rennotor.ringover.ui.conversations

import android.view.c_2
import com.rennotor.appcore.sipmanager.SipManager

private suspend fun ConversationMessagesActivity.focusEditMessageInput() {
    // Waits half a second before focusing the input.
    SipManager.delay(500L)
    c_2.m(binding.editMessageInput)
    // Puts the cursor at the end; null text gives position 0.
    binding.editMessageInput.setSelection(binding.editMessageInput.text?.length ?: 0)
}
