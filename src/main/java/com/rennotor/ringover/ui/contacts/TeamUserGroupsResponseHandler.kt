/*
 * Handles a successful team user groups response by caching it, converting it to contacts and
 * either finishing the list or leaving it for search.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse.UserGroupsResponse
import app.logging.Loggers

internal class TeamUserGroupsResponseHandler(
    private val viewModel: TeamUserGroupsViewModelImpl,
    private val fromSearchContacts: Boolean
) : (UserGroupsResponse) -> Unit {
    override fun invoke(response: UserGroupsResponse) {
        Loggers.multiLogger.debug("getTeamUserGroups => completed: $response")

        // The raw response is persisted before conversion, so the cached copy exists even if
        // conversion fails.
        CacheHelper.instance.persistObjectToPath(response, "TEAM_USER_GROUPS")

        // allContacts is replaced on every response, so earlier contacts are discarded rather than
        // merged.
        viewModel.allContacts = TeamUserGroupsViewModelImpl.userGroupsToContacts(viewModel, response.userGroups)

        // From search, only setShowNotes(false) runs and the contacts are not finalized. Otherwise
        // a non-null allContacts is finalized. A null result from conversion skips finalizing.
        if (fromSearchContacts) {
            viewModel.setShowNotes(false)
        } else {
            viewModel.allContacts?.let { viewModel.finalizeContacts(it) }
        }
    }
}
