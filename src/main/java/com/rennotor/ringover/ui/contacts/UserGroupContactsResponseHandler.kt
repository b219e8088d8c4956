/*
 * Converts a user group contacts response into contacts and decides, from the cache interval and
 * the search origin, whether to finalize them.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse.UserGroupsResponse
import com.rennotor.ringover.R

internal class UserGroupContactsResponseHandler(
    private val viewModel: TeamUserGroupsViewModelImpl,
    private val intervalTeamInMinutes: Long,
    private val fromSearchContacts: Boolean
) : (UserGroupsResponse) -> Unit {
    override fun invoke(response: UserGroupsResponse) {
        viewModel.allContacts = TeamUserGroupsViewModelImpl.userGroupsToContacts(viewModel, response.userGroups)

        // Both conditions must hold to skip finalizing: the interval is at most the
        // default_long_cache_ttl resource value, and the call came from search. With
        // fromSearchContacts false, the contacts are always finalized. The resource is read before
        // the flag is checked, and toInt keeps only the low 32 bits, so a very large interval can
        // wrap to a negative number.
        if (intervalTeamInMinutes.toInt() <= viewModel.context.resources
                .getInteger(R.integer.default_long_cache_ttl) && fromSearchContacts
        ) {
            viewModel.setShowNotes(false)
        } else {
            viewModel.allContacts?.let { viewModel.finalizeContacts(it) }
        }
    }
}
