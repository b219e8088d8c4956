/*
 * Returns the contacts as a list in the map's iteration order, dropping the keys.
 */
package com.rennotor.appcore.business.dialer

import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse

object GetPhoneContactsUseCaseCreateSingle5: (Map<Long, ContactResponse>) -> List<ContactResponse> {
    override fun invoke(array: Map<Long, ContactResponse>): List<ContactResponse> {
        return array.values.toTypedArray().toList()
    }
}
