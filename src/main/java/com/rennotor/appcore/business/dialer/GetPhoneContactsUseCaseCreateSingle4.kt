/*
 * Merges contacts that share an id into the first one of each group, in input order, appending the
 * others' phone numbers after its own and keying the result by id. For example, raw ids 10 and 11
 * with id 5 and numbers [a] and [b, c] become 5 → the first contact with [a, b, c].
 */
package com.rennotor.appcore.business.dialer

import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse

class GetPhoneContactsUseCaseCreateSingle4(private val useCase: GetPhoneContactsUseCase): (Map<Long, ContactResponse>) -> Map<Long, ContactResponse> {
    override fun invoke(contactsByRawId: Map<Long, ContactResponse>): Map<Long, ContactResponse> {

        val contactsById = contactsByRawId.values.toList().groupBy { it.id }.mapValues { data ->

            val contacts = data.value

            val mainContact = contacts.first()

            val phoneNumbers = mainContact.phoneNumbers.toMutableList()

            contacts.forEachIndexed { contactIndex, contact ->

                // avoid to take two time the same first object
                if (contactIndex > 0) {
                    phoneNumbers += contact.phoneNumbers
                }

            }

            mainContact.phoneNumbers = phoneNumbers

            mainContact
        }

        return contactsById

    }

}
