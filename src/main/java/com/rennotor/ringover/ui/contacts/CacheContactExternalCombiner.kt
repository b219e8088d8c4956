/*
 * Pairs a team social-services response with a list of external contacts into one
 * TeamSocialServicesData, logging each input at debug level first. As a stateless object that
 * implements a two-argument function type, it can be passed directly wherever such a combining
 * function is expected.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import com.rennotor.appcore.network.RingoverApiResponse.TeamSocialServicesResponse
import app.logging.Loggers

internal object CacheContactExternalCombiner : (
    TeamSocialServicesResponse,
    List<ContactResponse>
) -> TeamSocialServicesData {

    override fun invoke(
        socialServices: TeamSocialServicesResponse,
        externalContacts: List<ContactResponse>
    ): TeamSocialServicesData {
        val teamSocialServices = socialServices
        Loggers.multiLogger.debug("getExternalContacts => socialServices: $teamSocialServices")
        val contactsResponse = externalContacts
        Loggers.multiLogger.debug("getExternalContacts => externalContacts: $contactsResponse")
        return TeamSocialServicesData(
            teamSocialServices,
            externalContacts
        )
    }

}
