/*
 * Pairs the team social services response with one fetched contact into ExternalContactData for
 * ContactExternalResultHandler, logging both. An argument of any other type throws
 * ClassCastException.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Loggers.multiLogger

internal object ContactExternalMerger : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val socialServices = p1 as RingoverApiResponse.TeamSocialServicesResponse
        val externalContact = p2 as RingoverApiResponse.ContactResponse

        multiLogger.debug("getContactExternal => socialServices: $socialServices")
        multiLogger.debug("getContactExternal => externalContact: $externalContact")

        return ExternalContactData(
            socialServices,
            externalContact
        )
    }
}
