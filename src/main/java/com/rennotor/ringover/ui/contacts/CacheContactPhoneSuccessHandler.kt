/*
 * Publishes a ContactState for the phone contact whose id equals contactId, taken from a cached
 * list. The state always enables messaging and carries the formatted name, picture id and phone
 * numbers. A null list or a missing id publishes nothing and calls
 * viewModel.getContactPhone(contactId) instead.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper
import app.logging.Loggers

internal class CacheContactPhoneSuccessHandler(
    private val viewModel: ContactDetailsViewModelImpl,
    private val contactId: Long
) : (List<ContactResponse>?) -> Unit {

    override fun invoke(value: List<ContactResponse>?) {
        val result = value
        Loggers.multiLogger.debug("getContact => completed: $result")
        // A null list makes contact null through the safe call, which leads to the fallback
        // branch.
        val contact = result?.find { it.id == contactId }
        if (contact != null) {
            Loggers.multiLogger.debug("getContact => contact: $contact")
            viewModel.contactState.value = ContactState(
                contactId = contact.id,
                contact = ContactItemViewObjectMapper.toContactItemViewObject(null, contact),
                displayName = contact.name?.formatted,
                pictureId = contact.profilePicture,
                showMessage = true,
                phoneNumbers = contact.phoneNumbers
            )
        } else {
            viewModel.getContactPhone(contactId)
        }
    }

}
