/*
 * Filters team members by a search string and requests the conversations of the matching members.
 * The BooleanRef is shared with the caller and decides whether the response is also written to the
 * cache first.
 */
package com.rennotor.ringover.ui.conversations.components

import app.logging.Loggers
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse.TeamMembersResponse
import kotlin.jvm.internal.Ref

private class InternalConversationSearchResponseHandler(
    private val needStoreTeamMembers: Ref.BooleanRef, 
    private val viewModel: InternalConversationViewModel, 
    private val search: String
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        val members = (p1 as TeamMembersResponse)
        Loggers.multiLogger.debug("getConversationsUseCase Internal => getMembersRequest, completed: $members")
        // The flag is read on each call, so the caller can change it between responses.
        if (needStoreTeamMembers.element) {
            CacheHelper.instance.persistObjectToPath(
                members, 
                "CONTACTS_TEAM_MEMBERS"
            )
        }
        val users = members.teamMembers
        // The match is a case-insensitive substring test on the formatted name, and members with
        // no name are dropped. For example, "an" matches "Anna". An empty search matches every
        // named member.
        val res = users.mapNotNull { user -> 
            val fn = user.name?.formatted
            if (fn?.lowercase()?.contains(search.lowercase()) == true) user
            else null
        }
        // Each matching id is offset by 10000, so member 42 becomes 10042.
        val contactIds = res.map { it.id + 10000 }
        Loggers.multiLogger.debug("getConversationsUseCase Internal => getMembersRequest, contactIds find: $contactIds")
        // This is called even when no member matched, with an empty list.
        viewModel.getConversations(contactIds)
        return Unit
    }
}
