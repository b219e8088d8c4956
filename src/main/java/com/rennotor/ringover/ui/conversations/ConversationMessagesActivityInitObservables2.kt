package com.rennotor.ringover.ui.conversations

import com.rennotor.ringover.business.CallReleased
import com.rennotor.ringover.business.CallState

/**
 * Refills contacts only after a call is released, and only when the cache is empty, so a populated
 * cache is never refetched here.
 */
private class ConversationMessagesActivityInitObservables2(private val activity: ConversationMessagesActivity) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        val state = it as CallState
        if (state is CallReleased) {
            if (activity.contactRepository.cachedContacts().isEmpty()) {
                activity.contactRepository.fetchContacts()
            }
        }
    }
}
