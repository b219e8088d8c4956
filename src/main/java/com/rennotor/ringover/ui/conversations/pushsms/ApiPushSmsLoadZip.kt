/*
 * Merges phone contacts, external contacts and the push SMS message into one PushSmsLoadResult,
 * acting as a three-argument function.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import com.rennotor.appcore.network.RingoverApiResponse

object ApiPushSmsLoadZip :
    (List<RingoverApiResponse.ContactResponse>, List<RingoverApiResponse.ContactResponse>, RingoverApiResponse.UserPushSmsMessageResponse) -> PushSmsLoadResult {
    override fun invoke(
        phoneContacts: List<RingoverApiResponse.ContactResponse>,
        externalContacts: List<RingoverApiResponse.ContactResponse>,
        pushSmsMessage: RingoverApiResponse.UserPushSmsMessageResponse
    ): PushSmsLoadResult {
        // Only the first external contact survives: an empty list yields null, and any further
        // entries are dropped.
        return PushSmsLoadResult(phoneContacts, externalContacts.firstOrNull(), pushSmsMessage)
    }
}
