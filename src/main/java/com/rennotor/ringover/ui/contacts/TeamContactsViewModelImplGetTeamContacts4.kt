/*
 * Handles a team members response by storing its members on the view model. It then either
 * disables sync or finalizes the contacts.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R

class TeamContactsViewModelImplGetTeamContacts4(
    private val outer: TeamContactsViewModelImpl,
    private val intervalTeamInMinutes: Long,
    private val fromSearchContacts: Boolean
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val data = p1 as RingoverApiResponse.TeamMembersResponse
        outer.teamContacts = data.teamMembers
        // Sync is disabled only for a search-triggered call whose interval, cut to Int, is at most
        // the default_small_cache_ttl resource. For example, if that resource is 5, an interval of
        // 5 disables sync and an interval of 6 finalizes.
        if (intervalTeamInMinutes.toInt() <= outer.context.resources.getInteger(R.integer.default_small_cache_ttl) && fromSearchContacts) {
            outer.setSyncEnabled(false)
        } else {
            outer.finalizeContacts(data.teamMembers)
        }
        return Unit
    }
}
