/*
 * Combines the two results of the cached-contact lookup into one ContactsData for
 * CacheContactResultHandler. The first must be a TeamSocialServicesResponse and the second a list
 * of ContactResponse, and both are logged.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Loggers.multiLogger

internal object CacheContactMerger : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val socialServices =
            p1 as RingoverApiResponse.TeamSocialServicesResponse
        val externalContacts =
            p2 as List<RingoverApiResponse.ContactResponse>

        multiLogger.debug("getCacheContactExternal => socialServices: $socialServices")
        multiLogger.debug("getCacheContactExternal => externalContacts: $externalContacts")

        // The input list is copied into a new ArrayList, so later changes to the caller's list do
        // not reach ContactsData.
        return ContactsData(
            socialServices,
            ArrayList(externalContacts)
        )
    }
}
