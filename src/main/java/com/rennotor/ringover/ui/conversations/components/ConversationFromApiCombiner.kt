/*
 * Combines a fresh API conversations response with the phone contacts, storing the response
 * through CacheHelper under CONVERSATION_EXTERNAL_REQUEST, and returns both as
 * ConversationsResult2.
 */
package com.rennotor.ringover.ui.conversations.components

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse

object ConversationFromApiCombiner:(Any, Any) -> ConversationsResult2 {
    override fun invoke(p1: Any, p2: Any
    ): ConversationsResult2 {
        val conversationsResponse= p1 as RingoverApiResponse.ConversationsResponse
        val phoneContacts  = p2 as List<*>

        // Runs before the result is returned, so the response is stored even if applying it later
        // fails.
        CacheHelper.instance
            .persistObjectToPath(
                conversationsResponse,
                "CONVERSATION_EXTERNAL_REQUEST"
            )

        return ConversationsResult2(conversationsResponse, phoneContacts)
    }
}
