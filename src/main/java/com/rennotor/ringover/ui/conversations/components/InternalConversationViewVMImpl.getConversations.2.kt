package com.rennotor.ringover.ui.conversations.components

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse.ConversationsResponse
import com.rennotor.appcore.network.RingoverApiResponse.TeamMembersResponse
import kotlin.jvm.internal.Ref

/**
 * Combines fresh members and conversations, persisting them before they are returned.
 */
private class ConversationsStoreCombiner(private val needStoreTeamMembers: Ref.BooleanRef) : (Any, Any) -> Any {
    override fun invoke(members: Any, convs: Any): Any {
        val contactsResponse = members as TeamMembersResponse
        val conversations = convs as ConversationsResponse
        if (needStoreTeamMembers.element) {
            CacheHelper.instance.persistObjectToPath(
                contactsResponse, 
                "CONTACTS_TEAM_MEMBERS"
            )
        }
        // Conversations are always persisted, unlike members, which depend on the flag.
        CacheHelper.instance.persistObjectToPath(
            conversations, 
            "CONVERSATION_INTERNAL_REQUEST"
        )
        return ConversationsResult(conversations, contactsResponse.teamMembers)
    }
}
