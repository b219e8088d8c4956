/*
 * Drops every contact whose phoneNumbers is null or empty and keeps the remaining entries under
 * their original raw contact ids.
 */
package com.rennotor.appcore.business.dialer

import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse

object GetPhoneContactsUseCaseCreateSingle3: (Map<Long, ContactResponse>) -> Map<Long, ContactResponse> {
    override fun invoke(contactsByRawId: Map<Long, ContactResponse>): Map<Long, ContactResponse> {

        return contactsByRawId.filter { (_, contact) -> !contact.phoneNumbers.isNullOrEmpty() }

    }

}
