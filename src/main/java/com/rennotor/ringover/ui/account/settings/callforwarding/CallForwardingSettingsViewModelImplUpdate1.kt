/*
 * Combines a team members response, a team standards response and a user groups response into one
 * CallForwardingContactsData. Members and user groups pass through unchanged, and each standard is
 * rebuilt as a ContactResponse flagged as IVR. Before building the result, it may write the raw
 * members and standards responses to the cache. That depends on two boolean refs, which are read
 * when the function is called, so a value set on them after construction still takes effect.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiResponse.TeamMembersResponse
import com.rennotor.appcore.network.RingoverApiResponse.TeamStandardsResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserGroupsResponse
import kotlin.jvm.internal.Ref

internal class CallForwardingSettingsViewModelImplUpdate1(
    private val needStoreTeamMembers: Ref.BooleanRef,
    private val needStoreTeamStandards: Ref.BooleanRef,
    private val viewModel: CallForwardingSettingsViewModelImpl
) : Function3<TeamMembersResponse, TeamStandardsResponse, UserGroupsResponse, CallForwardingContactsData> {
    override fun invoke(
        membersResponse: TeamMembersResponse,
        standardsResponse: TeamStandardsResponse,
        userGroupsResponse: UserGroupsResponse
    ): CallForwardingContactsData {
        cc.c_2.a.a("update => members: $membersResponse")
        cc.c_2.a.a("update => standards: $standardsResponse")
        cc.c_2.a.a("update => userGroups: $userGroupsResponse")

        // store contacts
        if (needStoreTeamMembers.element) {
            // Cached under a fixed key before any mapping, so the stored copy is the whole
            // response, not the converted contacts.
            CacheHelper.instance.persistObjectToPath(membersResponse, "CONTACTS_TEAM_MEMBERS")
        }

        // store team standards
        if (needStoreTeamStandards.element) {
            CacheHelper.instance.persistObjectToPath(standardsResponse, "TEAM_STANDARDS")
        }

        // A standard has one name, copied into both first and last name, so a standard named Sales
        // yields first name Sales and last name Sales.
        return CallForwardingContactsData(
            membersResponse.teamMembers,
            ArrayList(standardsResponse.standards.map { standard ->
                RingoverApiResponse.ContactResponse(
                    id = standard.id,
                    name = RingoverApiResponse.ContactNameResponse(
                        firstName = standard.name,
                        lastName = standard.name
                    ),
                    phoneNumbers = standard.phoneNumbers,
                    color = standard.color,
                    isIvr = true,
                    toggleRecord = standard.toggleRecord,
                )
            }),
            userGroupsResponse.userGroups
        )
    }
}
