/*
 * Builds the screen's ContactState for one external contact from cached TeamSocialServicesData,
 * matched by contactId. The name, company line, icon link and edit flag come from the matched
 * contact and the current user's permissions. With a null list or no match, nothing is published
 * and viewModel.getContactExternal(contactId) is called instead.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject
import app.logging.Loggers

internal class CacheContactExternalSuccessHandler(
    private val viewModel: ContactDetailsViewModelImpl,
    private val contactId: Long
) : (TeamSocialServicesData) -> Unit {

    override fun invoke(value: TeamSocialServicesData) {
        val result = value
        Loggers.multiLogger.debug("getContact => completed: $result")
        // firstOrNull keeps the first entry if the same id appears more than once.
        val contact = result.externalContacts?.firstOrNull { it.id == contactId }
        if (contact != null) {
            val nameBuilder = StringBuilder()
            Loggers.multiLogger.debug("getContact => contact: $contact")

            val lastname = contact.lastName
            lastname?.let(nameBuilder::append)
            // The name is last name then first name, with a space only when something precedes it:
            // Doe and Jane give "Doe Jane", and a missing last name gives just "Jane".
            contact.firstName?.let {
                nameBuilder.run {
                    val name = if (isNotEmpty()) " $it" else it
                    append(name)
                }
            }

            // False when the live data holds no value or no permissions; any value type other than
            // UserResponse makes this cast throw.
            val isContactManager =
                (viewModel.meViewModel.eventsLiveData.value as UserResponse?)?.permissions?.isContactAdmin
                    ?: false

            viewModel.contactState.value = ContactState(
                contactId = contact.id,
                contact = ContactItemViewObjectMapper.toExternalContactItemViewObject(contact),
                displayName = nameBuilder.takeIf { it.isNotEmpty() && it.isNotBlank() }
                    ?.toString(),
                jobTitle = contact.company?.takeIf { it.isNotEmpty() && it.isNotBlank() }
                    ?.let { "@ $it" },
                pictureLink = result.teamSocialServices.socialServices.find {
                    // Names match case-insensitively, so "Google" finds "google"; a contact with
                    // no service matches the first entry whose name is also null.
                    it.name?.lowercase() == contact.socialService?.lowercase()
                }?.iconPng,
                defaultResource = R.drawable.app_icon_green,
                socialData = contact.socialData,
                // Editable only for a known source type, by its owner or a contact admin
                showEdit = (
                    contact.socialService == null ||
                        ExternalContactItemViewObject.CALL_SOURCE_TYPES.any { it == contact.socialService }
                    ) && (contact.imOwner || isContactManager),
                phoneNumbers = contact.phoneNumbers
            )
        } else {
            viewModel.getContactExternal(contactId)
        }
    }

}
