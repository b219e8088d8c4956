/*
 * Pairs the cached conversations response with the phone contacts list into one
 * ConversationsResultAlt; either cast throws ClassCastException if its argument has another type.
 */
package com.rennotor.ringover.ui.conversations.components

import com.rennotor.appcore.network.RingoverApiResponse

object CacheConversationsCombiner:(Any, Any) -> ConversationsResultAlt {
    override fun invoke(p1: Any, p2: Any): ConversationsResultAlt {
        val conversationsResponse = p1 as RingoverApiResponse.ConversationsResponse
        val phoneContacts = p2 as List<*>

        return ConversationsResultAlt(conversationsResponse, phoneContacts)
    }
}
