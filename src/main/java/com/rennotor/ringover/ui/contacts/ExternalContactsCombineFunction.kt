/*
 * Joins the team's social services response and the external contacts response into one
 * TeamExternalContactsData, logging each at debug level first. As a two-argument function object
 * it can be passed wherever both responses are combined.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers
import com.rennotor.appcore.network.RingoverApiResponse

object ExternalContactsCombineFunction : (RingoverApiResponse.TeamSocialServicesResponse, RingoverApiResponse.ExternalContactsResponse) -> TeamExternalContactsData {
    override fun invoke(socialServices: RingoverApiResponse.TeamSocialServicesResponse, externalContacts: RingoverApiResponse.ExternalContactsResponse): TeamExternalContactsData {
        Loggers.multiLogger.debug("getExternalContacts => socialServices: $socialServices")
        Loggers.multiLogger.debug("getExternalContacts => externalContacts: $externalContacts")
        return TeamExternalContactsData(socialServices, externalContacts)
    }
}
