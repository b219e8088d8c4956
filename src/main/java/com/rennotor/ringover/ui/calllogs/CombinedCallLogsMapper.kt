/*
 * Combines the four responses fetched for the history into one CallLogsResult, keeping only the
 * member list from the team members response. When the shared needStoreTeamMembers flag is set,
 * the whole members response is first cached under CONTACTS_TEAM_MEMBERS. The BooleanRef lets the
 * caller change the flag between emissions.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import kotlin.jvm.internal.Ref

class CombinedCallLogsMapper(
    private val needStoreTeamMembers: Ref.BooleanRef
) : kotlin.jvm.functions.Function4<RingoverApiResponse.TeamMembersResponse, RingoverApiResponse.ConversationsResponse, RingoverApiResponse.ChannelConversationsResponse, List<RingoverApiResponse.CallLogResponse>, CallLogsResult> {
    override fun invoke(
        membersContacts: RingoverApiResponse.TeamMembersResponse,
        conversations: RingoverApiResponse.ConversationsResponse,
        channelConversationsWhatsApp: RingoverApiResponse.ChannelConversationsResponse,
        callLog: List<RingoverApiResponse.CallLogResponse>
    ): CallLogsResult {
        if (needStoreTeamMembers.element) {
            CacheHelper.instance.persistObjectToPath(membersContacts, "CONTACTS_TEAM_MEMBERS")
        }

        return CallLogsResult(membersContacts.teamMembers, conversations, channelConversationsWhatsApp, callLog)
    }
}
