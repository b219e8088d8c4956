/*
 * Success handler for the team members request on resume: saves the whole response to the cache
 * under the fixed key CONTACTS_TEAM_MEMBERS, so every response goes to the same path.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse

internal object ChannelConversationEmailMessagesViewModelImpl_onResume_5
    : Function1<RingoverApiResponse.TeamMembersResponse, Unit> {
    override fun invoke(data: RingoverApiResponse.TeamMembersResponse) {
        CacheHelper.instance.persistObjectToPath(data, "CONTACTS_TEAM_MEMBERS")
    }
}
