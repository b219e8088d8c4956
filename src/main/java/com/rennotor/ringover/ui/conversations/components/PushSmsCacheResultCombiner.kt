/*
 * Same pairing as PushSmsApiResultCombiner, but yields a PhoneContactsSmsResult, the type
 * PushSmsCacheCompletedAction reads, so cache and API results reach separate handlers.
 */
package com.rennotor.ringover.ui.conversations.components

import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserPushSmsResponse

object PushSmsCacheResultCombiner : (List<ContactResponse>, UserPushSmsResponse) -> PhoneContactsSmsResult {
    override fun invoke(phoneContacts: List<ContactResponse>, pushSms: UserPushSmsResponse) =
        PhoneContactsSmsResult(phoneContacts, pushSms)
}
