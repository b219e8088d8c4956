/*
 * Combines five contact sources (team members, external contacts, phone contacts, team standards
 * and social services) into one ContactsBundleResult. Each of three shared flags decides on its
 * own whether its matching response is persisted to the cache. Caching runs before any
 * transformation, so the raw responses are what gets stored. Team standards are then turned into
 * ContactResponse entries marked as IVR.
 */
package com.rennotor.ringover.ui.components

import kotlin.jvm.internal.Ref

internal class SearchContactViewModelImplSearchContacts4(
    private val needStoreSocialServices: Ref.BooleanRef,
    private val needStoreTeamMembers: Ref.BooleanRef,
    private val needStoreTeamStandards: Ref.BooleanRef,
    private val viewModel: SearchContactViewModelImpl,
) : (Any, Any, Any, Any, Any) -> Any {
    override fun invoke(teamMembers: Any, externalContacts: Any, phoneContacts: Any, teamStandards: Any, socialServices: Any): Any {
    
	val localTeamMembers =
	teamMembers as com.rennotor.appcore.network.RingoverApiResponse.TeamMembersResponse
	val localExternalContacts =
	externalContacts as com.rennotor.appcore.network.RingoverApiResponse.ExternalContactsResponse
	// This cast checks only that the value is a List, because element types are not verified at
	// run time.
	val localPhoneContacts =
	phoneContacts as List<com.rennotor.appcore.network.RingoverApiResponse.ContactResponse>
	val localTeamStandards =
	teamStandards as com.rennotor.appcore.network.RingoverApiResponse.TeamStandardsResponse
	val localSocialServices =
	socialServices as com.rennotor.appcore.network.RingoverApiResponse.TeamSocialServicesResponse

if (needStoreSocialServices.element) {

	com.rennotor.appcore.CacheHelper.instance.persistObjectToPath(
                    localSocialServices, "SOCIAL_SERVICES"
                )
	}

if (needStoreTeamMembers.element) {

	com.rennotor.appcore.CacheHelper.instance.persistObjectToPath(
                    localTeamMembers, "CONTACTS_TEAM_MEMBERS"
                )
	}

if (needStoreTeamStandards.element) {

	com.rennotor.appcore.CacheHelper.instance.persistObjectToPath(
                    localTeamStandards, "TEAM_STANDARDS"
                )
	}

// Each standard maps to exactly one contact that keeps its id, toggleRecord, color and phone
// numbers and uses its name as both the first and the formatted name, so three standards give
// three contacts, each with isIvr true.
val flatTeamStandards = (localTeamStandards.standards).map { standard ->
            com.rennotor.appcore.network.RingoverApiResponse.ContactResponse(
                id = standard.id,
                toggleRecord = standard.toggleRecord,
                name = com.rennotor.appcore.network.RingoverApiResponse.ContactNameResponse(
                    firstName = standard.name,
                    formatted = standard.name,
                ),
                color = standard.color,
                phoneNumbers = standard.phoneNumbers,
                isIvr = true
            )
        }

// ArrayList copies the mapped list into a mutable list.
return ContactsBundleResult(localTeamMembers.teamMembers,localExternalContacts, localPhoneContacts, ArrayList(flatTeamStandards), localSocialServices)
	}
}
