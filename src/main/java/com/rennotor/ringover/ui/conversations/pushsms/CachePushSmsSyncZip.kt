/*
 * Merges cached phone contacts, external contacts and the push SMS message into one
 * PushSmsSyncResult, in the same shape as the API combiner.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import com.rennotor.appcore.network.RingoverApiResponse

object CachePushSmsSyncZip : (List<RingoverApiResponse.ContactResponse>, List<RingoverApiResponse.ContactResponse>, RingoverApiResponse.UserPushSmsMessageResponse) -> PushSmsSyncResult {
    override fun invoke(
        phoneContacts: List<RingoverApiResponse.ContactResponse>,
        externalContacts: List<RingoverApiResponse.ContactResponse>,
        pushSmsMessage: RingoverApiResponse.UserPushSmsMessageResponse
    ): PushSmsSyncResult {
        // Only the first external contact is kept; an empty list gives null and later entries are
        // discarded.
        return PushSmsSyncResult(phoneContacts, externalContacts.firstOrNull(), pushSmsMessage)
    }
}
