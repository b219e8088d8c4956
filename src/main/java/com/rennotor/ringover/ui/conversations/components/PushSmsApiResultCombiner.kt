/*
 * Pairs the contact list and push SMS response into one PhoneContactsResult, the type
 * PushSmsApiCompletedAction consumes, passing both inputs through without checks.
 */
package com.rennotor.ringover.ui.conversations.components

import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserPushSmsResponse

object PushSmsApiResultCombiner : (List<ContactResponse>, UserPushSmsResponse) -> PhoneContactsResult {
    override fun invoke(phoneContacts: List<ContactResponse>, pushSms: UserPushSmsResponse) =
        PhoneContactsResult(phoneContacts, pushSms)
}
