/*
 * Merges the team-members response and the phone contacts into one ContactsResult, and when the
 * shared flag is set it first writes the team-members response to the cache. The flag is a
 * Ref.BooleanRef, so its value is read when invoke runs, not when the combiner is built.
 */
package com.rennotor.ringover.ui.incall

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class GetContactsTeamCombiner(private val needStoreTeamMembers: Ref.BooleanRef) : Lambda<Any?>(2), (RingoverApiResponse.TeamMembersResponse, List<RingoverApiResponse.ContactResponse>) -> Any? {

    override fun invoke(
        teamContacts: RingoverApiResponse.TeamMembersResponse,
        phoneContacts: List<RingoverApiResponse.ContactResponse>
    ): ContactsResult {
        if (needStoreTeamMembers.element) {
            // Save and update cache
            val teamMembersCachePath = "CONTACTS_TEAM_MEMBERS"
            CacheHelper.instance.persistObjectToPath(teamContacts, teamMembersCachePath)
        }
        // Only the member list is kept from the team response, so any other part of it goes only
        // to the cache.
        return ContactsResult(teamContacts.teamMembers, phoneContacts)
    }
}
