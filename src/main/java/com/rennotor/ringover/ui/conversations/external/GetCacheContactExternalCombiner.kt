/*
 * Merges two results into one ExternalContactsData: the team's social-services response and the
 * external contact list. Each input is logged at debug level, then both are wrapped unchanged in
 * the type that GetCacheContactExternalContactHandler accepts.
 */
package com.rennotor.ringover.ui.conversations.external

import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.functions.BiFunction
import app.logging.Loggers

object GetCacheContactExternalCombiner: BiFunction<RingoverApiResponse.TeamSocialServicesResponse, List<RingoverApiResponse.ContactResponse>, ExternalContactsData> {

    override fun apply(
        socialServices: RingoverApiResponse.TeamSocialServicesResponse,
        externalContacts: List<RingoverApiResponse.ContactResponse>
    ): ExternalContactsData {
        Loggers.multiLogger.debug("getExternalContacts => socialServices: $socialServices")
        Loggers.multiLogger.debug("getExternalContacts => externalContacts: $externalContacts")
        return ExternalContactsData(socialServices, externalContacts)
    }

}
