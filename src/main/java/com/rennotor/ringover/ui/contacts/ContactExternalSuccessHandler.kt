/*
 * Turns a loaded TeamContactData into the ContactState for an external contact, optionally caching
 * the social-services list first. The name, company line, icon link and edit flag are derived from
 * the contact and the current user's permissions. No id check is made: the single contact in the
 * result is always the one shown.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject
import kotlin.jvm.internal.Ref
import app.logging.Loggers

internal class ContactExternalSuccessHandler(
    private val viewModel: ContactDetailsViewModelImpl,
    private val needStoreSocialServices: Ref.BooleanRef
) : (TeamContactData) -> Unit {

    override fun invoke(value: TeamContactData) {
        val result = value
        Loggers.multiLogger.debug("getContactExternal => data: $result")
        // needStoreSocialServices is a shared mutable box read at call time, so its owner can
        // change it after this handler is built; nothing here resets it.
        if (needStoreSocialServices.element) {
            CacheHelper.instance
                .persistObjectToPath(
                    result.teamSocialServices,
                    "SOCIAL_SERVICES"
                )
        }
        val contactResponse = result.externalContact
        val name = StringBuilder()
        contactResponse.lastName?.let(name::append)
        // The name is last name then first name, with a space only when the builder is not empty:
        // Doe and Jane give "Doe Jane", and a missing last name gives "Jane".
        contactResponse.firstName?.let {
            name.run {
                val newValue = if (isNotEmpty()) " $it" else it
                append(newValue)
            }
        }

        // Defaults to false when no user or permissions are present; a value of another type makes
        // the cast throw.
        val isContactManager =
            (viewModel.meViewModel.eventsLiveData.value as UserResponse?)?.permissions?.isContactAdmin
                ?: false

        viewModel.contactState.value = ContactState(
            contactId = contactResponse.id,
            contact = ContactItemViewObjectMapper.toExternalContactItemViewObject(contactResponse),
            displayName = name.takeIf { it.isNotEmpty() && it.isNotBlank() }
                ?.toString(),
            jobTitle = contactResponse.company?.takeIf { it.isNotEmpty() && it.isNotBlank() }
                ?.let { "@ $it" },
            pictureLink = result.teamSocialServices.socialServices.find {
                // Names compare case-insensitively; when both names are null they also compare
                // equal.
                it.name?.lowercase() == contactResponse.socialService?.lowercase()
            }?.iconPng,
            defaultResource = R.drawable.app_icon_green,
            socialData = contactResponse.socialData,
            // Editable only for a known source type, by its owner or a contact admin
            showEdit = (
                contactResponse.socialService == null ||
                    ExternalContactItemViewObject.CALL_SOURCE_TYPES.any { it == contactResponse.socialService }
                ) && (contactResponse.imOwner || isContactManager),
            phoneNumbers = contactResponse.phoneNumbers
        )
    }

}
