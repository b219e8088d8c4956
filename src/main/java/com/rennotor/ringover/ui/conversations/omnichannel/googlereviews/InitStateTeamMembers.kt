/*
 * Stores a successful team-members response in the cache under the fixed key
 * "CONTACTS_TEAM_MEMBERS". It posts no event and does not touch the view model.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse

internal object InitStateTeamMembers: (RingoverApiResponse.TeamMembersResponse) -> Unit {
    override fun invoke(response: RingoverApiResponse.TeamMembersResponse) {
        CacheHelper.instance.persistObjectToPath(response, "CONTACTS_TEAM_MEMBERS")
    }
}
