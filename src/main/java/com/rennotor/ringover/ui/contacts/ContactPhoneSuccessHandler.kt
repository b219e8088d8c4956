/*
 * Finds the phone contact with the requested id in a loaded list and publishes its ContactState,
 * with messaging enabled. When the id is absent, it posts a ContactsMessageState naming the id
 * instead. Unlike the cached variant, it makes no retry call.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper
import app.logging.Loggers

internal class ContactPhoneSuccessHandler(
    private val contactId: Long,
    private val viewModel: ContactDetailsViewModelImpl
) : (List<ContactResponse>?) -> Unit {

    override fun invoke(value: List<ContactResponse>?) {
        val result = value
        Loggers.multiLogger.debug("getContactPhone => completed: $result")
        // Requires a non-null list, since !! throws on null; the first matching id wins.
        val contact = result!!.find { it.id == contactId }
        if (contact != null) {
            Loggers.multiLogger.debug("getContactPhone => contact: $contact")
            viewModel.contactState.value =
                ContactState(
                    contactId = contact.id,
                    contact = ContactItemViewObjectMapper.toContactItemViewObject(null, contact),
                    displayName = contact.name?.formatted,
                    pictureId = contact.profilePicture,
                    showMessage = true,
                    phoneNumbers = contact.phoneNumbers
                )
        }
        // This check is the exact complement of the one above, so each call either publishes a
        // state or posts a message, never both.
        if (contact == null) {
            viewModel.uiEvents.value =
                ContactsMessageState(
                    "Acme Error\nno contact phone with id: $contactId"
                )
        }
    }

}
