/*
 * Combines a team members response and a list of phone contacts into one ContactsResult, first
 * writing the team members response to the cache when the shared needStoreTeamMembers flag is set.
 */
package com.rennotor.ringover.ui.components

import kotlin.jvm.internal.Ref

internal class SearchContactViewModelImplGetContacts3(
    private val needStoreTeamMembers: Ref.BooleanRef,
) : (Any, Any) -> Any {
    override fun invoke(teamMembers: Any, phoneContacts: Any): Any {
    
	val localTeamMembers =
	teamMembers as com.rennotor.appcore.network.RingoverApiResponse.TeamMembersResponse
	val localPhoneContacts =
	phoneContacts as List<com.rennotor.appcore.network.RingoverApiResponse.ContactResponse>

// The flag is read at call time, so a change the caller makes after construction still takes
// effect.
if (needStoreTeamMembers.element) {

	com.rennotor.appcore.CacheHelper.instance.persistObjectToPath(
                    localTeamMembers, "CONTACTS_TEAM_MEMBERS"
                )
	}

return ContactsResult(localTeamMembers.teamMembers, localPhoneContacts)
	}
}
