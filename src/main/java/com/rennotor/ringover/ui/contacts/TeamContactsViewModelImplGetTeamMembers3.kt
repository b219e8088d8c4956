/*
 * Handles a completed team members request. It persists the response under the
 * CONTACTS_TEAM_MEMBERS path, stores the members, then disables sync for search calls or finalizes
 * the contacts otherwise.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse

class TeamContactsViewModelImplGetTeamMembers3(
    private val outer: TeamContactsViewModelImpl,
    private val fromSearchContacts: Boolean
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val data = p1 as RingoverApiResponse.TeamMembersResponse?
        cc.c_2.a.a("getTeamMembersUseCase => completed: $data")
        // The !! throws NullPointerException on a null response, before anything is persisted or
        // stored.
        CacheHelper.instance.persistObjectToPath(data!!, "CONTACTS_TEAM_MEMBERS")
        outer.teamContacts = data.teamMembers
        if (fromSearchContacts) {
            outer.setSyncEnabled(false)
        } else {
            outer.finalizeContacts(data.teamMembers)
        }
        return Unit
    }
}
