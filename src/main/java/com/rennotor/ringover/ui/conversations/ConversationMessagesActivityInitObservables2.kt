package com.rennotor.ringover.ui.conversations

import com.rennotor.ringover.business.CallReleased
import com.rennotor.ringover.business.CallState

/**
 * Clears the calls only after a call is released, and only when none is left, so a released call
 * among parallel calls leaves the others untouched.
 */
internal class ConversationMessagesActivityInitObservables2(private val activity: ConversationMessagesActivity) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        val state = it as CallState
        if (state is CallReleased) {
            if (activity.contactRepository.callList.isEmpty()) {
                activity.contactRepository.clearCalls()
            }
        }
    }
}
