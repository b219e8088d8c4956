/*
 * Pairs a team social-services response with one external contact into TeamContactData, logging
 * both at debug level first. As a stateless object that implements a two-argument function type,
 * it can be passed directly as a combining function.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import com.rennotor.appcore.network.RingoverApiResponse.TeamSocialServicesResponse
import app.logging.Loggers

internal object ContactExternalCombiner : (
    TeamSocialServicesResponse,
    ContactResponse
) -> TeamContactData {

    override fun invoke(
        socialServices: TeamSocialServicesResponse,
        externalContact: ContactResponse
    ): TeamContactData {
        val teamSocialServices = socialServices
        Loggers.multiLogger.debug("getContactExternal => socialServices: $teamSocialServices")
        val contactResponse = externalContact
        Loggers.multiLogger.debug("getContactExternal => externalContact: $contactResponse")

        return TeamContactData(teamSocialServices, externalContact)
    }

}
