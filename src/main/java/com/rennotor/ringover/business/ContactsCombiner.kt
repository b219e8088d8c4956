/*
 * Joins five contact-related responses into one ContactsResult, acting as a five-argument function
 * value. Before building the result it writes the social services, team members and team standards
 * to the cache under fixed keys, each only when its own flag is set. The flags are Ref.BooleanRef
 * holders read at call time, so the caller can change them after construction and the combiner
 * sees the current value.
 */
package com.rennotor.ringover.business

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import com.rennotor.appcore.network.RingoverApiResponse.TeamMembersResponse
import com.rennotor.appcore.network.RingoverApiResponse.TeamSocialServicesResponse
import com.rennotor.appcore.network.RingoverApiResponse.TeamStandardsResponse
import kotlin.jvm.internal.Ref

internal class ContactsCombiner(
    private val viewModel: SipViewModelImpl,
    private val needStoreSocialServices: Ref.BooleanRef,
    private val needStoreTeamMembers: Ref.BooleanRef,
    private val needStoreTeamStandards: Ref.BooleanRef
) : (TeamMembersResponse, List<ContactResponse>, List<ContactResponse>, TeamStandardsResponse, TeamSocialServicesResponse) -> ContactsResult {
    override fun invoke(
        teamContacts: TeamMembersResponse,
        externalContacts: List<ContactResponse>,
        phoneContacts: List<ContactResponse>,
        standards: TeamStandardsResponse,
        socialServices: TeamSocialServicesResponse
    ): ContactsResult {
        // Each write is independent. With all three flags false nothing is cached, and the result
        // is still built.
        if (needStoreSocialServices.element) {
            CacheHelper.instance.persistObjectToPath(socialServices, "SOCIAL_SERVICES")
        }
        if (needStoreTeamMembers.element) {
            CacheHelper.instance.persistObjectToPath(teamContacts, "CONTACTS_TEAM_MEMBERS")
        }
        if (needStoreTeamStandards.element) {
            CacheHelper.instance.persistObjectToPath(standards, "TEAM_STANDARDS")
        }
        // Team standards become contacts through viewModel.toContactList. Team members are
        // unwrapped from their response, and the other inputs pass through unchanged.
        return ContactsResult(
            /* teamContacts = */ teamContacts.teamMembers,
            /* externalContacts = */ externalContacts,
            /* phoneContacts = */ phoneContacts,
            /* ivrContacts = */ viewModel.toContactList(standards.standards),
            /* teamSocialServices = */ socialServices
        )
    }
}
