/*
 * Merges a team-members response and a conversations response into one ConversationsResult3. Both
 * arguments are cast unchecked, so swapping their order throws ClassCastException.
 */
package com.rennotor.ringover.ui.conversations.components

import com.rennotor.appcore.network.RingoverApiResponse.ConversationsResponse
import com.rennotor.appcore.network.RingoverApiResponse.TeamMembersResponse

private object ConversationsCombiner : (Any, Any) -> Any {
    override fun invoke(members: Any, convs: Any): Any {
        val contactsResponse = members as TeamMembersResponse
        val conversations = convs as ConversationsResponse
        return ConversationsResult3(conversations, contactsResponse.teamMembers)
    }
}
