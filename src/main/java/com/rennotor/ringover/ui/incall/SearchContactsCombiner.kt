/*
 * Combines five results (team members, external contacts, phone contacts, team standards and
 * social services) into one ExtendedContactsResult. Social services, team members and standards
 * are each written to their own cache path, but only when the matching Ref.BooleanRef flag is set
 * when invoke runs. External and phone contacts are not cached here. Team standards become contact
 * entries flagged as IVR, and only the member list is taken from the team response.
 */
package com.rennotor.ringover.ui.incall

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class SearchContactsCombiner(private val needStoreSocialServices: Ref.BooleanRef, private val needStoreTeamMembers: Ref.BooleanRef, private val needStoreTeamStandards: Ref.BooleanRef, private val viewModel: InCallPickupContactViewModelImpl) : Lambda<Any?>(5), (RingoverApiResponse.TeamMembersResponse, RingoverApiResponse.ExternalContactsResponse, List<RingoverApiResponse.ContactResponse>, RingoverApiResponse.TeamStandardsResponse, RingoverApiResponse.TeamSocialServicesResponse) -> Any? {

    override fun invoke(
        teamContacts: RingoverApiResponse.TeamMembersResponse,
        externalContacts: RingoverApiResponse.ExternalContactsResponse,
        phoneContacts: List<RingoverApiResponse.ContactResponse>,
        standards: RingoverApiResponse.TeamStandardsResponse,
        socialServices: RingoverApiResponse.TeamSocialServicesResponse
    ): ExtendedContactsResult {
        // The three cache writes do not depend on each other, so any mix of them can run, always
        // in the order social services, team members, standards.
        if (needStoreSocialServices.element) {
            // Save and update cache
            CacheHelper.instance.persistObjectToPath(
                socialServices,
                "SOCIAL_SERVICES"
            )
        }
        if (needStoreTeamMembers.element) {
            // Save and update cache
            val teamMembersCachePath = "CONTACTS_TEAM_MEMBERS"
            CacheHelper.instance.persistObjectToPath(teamContacts, teamMembersCachePath)
        }
        if (needStoreTeamStandards.element) {
            // Save and update cache
            CacheHelper.instance.persistObjectToPath(standards, "TEAM_STANDARDS")
        }
        // Each standard is shown as a contact entry
        val ivrContacts = standards.standards.map {
            // The standard's name is passed as both the first and the third name argument, with
            // null between them. Any ContactResponse parameter not named here keeps its default.
            RingoverApiResponse.ContactResponse(
                id = it.id,
                name = RingoverApiResponse.ContactNameResponse(it.name, null, it.name),
                phoneNumbers = it.phoneNumbers,
                color = it.color,
                isIvr = true,
                toggleRecord = it.toggleRecord
            )
        }

        // An empty standards list gives an empty IVR list, so the result always has all five
        // parts.
        return ExtendedContactsResult(
            teamContacts.teamMembers,
            externalContacts,
            phoneContacts,
            ivrContacts,
            socialServices
        )
    }
}
