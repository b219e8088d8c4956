/*
 * Fills the compose form's recipient from an external contact found in a TeamSocialData result. It
 * takes the first external contact whose id equals contactId and builds a display title from its
 * name and company. It formats the contact's first phone number with the current user's country
 * code and writes the updated form state back to the view model. A null contact list, no matching
 * contact or a null form state leaves the form untouched.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Logger

/**
 * Get Cache Contact External viewmodel impl extension
 *
 * @property contactId Id of the contact to look up
 * @property viewModel NewChannelConversationViewModelImpl
 */
internal class GetCacheContactExternalResult(
    private val contactId: Long,
    private val viewModel: NewChannelConversationViewModelImpl
) : (TeamSocialData) -> Unit {

    /**
     * Invoke
     *
     * @param result TeamSocialData
     */
    override fun invoke(result: TeamSocialData) {
        Logger.tree.debug("getCacheContactExternal => completed: $result")
        val externalContacts = result.externalContacts
        if (externalContacts != null) {
            val contact = externalContacts
                .firstOrNull { it.id == contactId }
            if (contact != null) {
                Logger.tree.debug("getCacheContactExternal => contact: $contact")
                val notFound = StringBuilder()
                // The name is built last name first: lastName "Doe" and firstName "Jane" give "Doe
                // Jane", and with only one of them no leading space is added.
                contact.lastName?.let { lastName ->
                    notFound.append(lastName)
                }
                contact.firstName?.let { firstName ->
                    val firstName = if (notFound.isNotEmpty()) {
                        notFound.append(" $firstName")
                    } else notFound.append(firstName)
                    firstName
                }
                val formState = viewModel.formState.value
                if (formState != null) {
                    formState.toContact = contact
                    val fullName = notFound
                        .takeIf { it.isNotEmpty() && it.isNotBlank() }?.toString()
                    // A company "Acme" becomes "@ Acme", so the title is "Doe Jane @ Acme". With
                    // only one part present the title is that part, and with neither it is null.
                    val company = contact.company
                        ?.takeIf { it.isNotEmpty() && it.isNotBlank() }
                        ?.let { company -> "@ $company" }
                    // "<name> @ <company>", or whichever part is present
                    formState.toTitle = if (fullName != null) {
                        if (company != null) "$fullName $company" else fullName
                    } else company
                    // With no phone numbers, toNumber keeps its previous value; without a country
                    // code or an E.164 form it is set to null.
                    contact.phoneNumbers
                        .firstOrNull()
                        ?.let { number ->
                            val countryCode = (viewModel.meViewModel
                                .eventsLiveData.value as RingoverApiResponse.UserResponse?)?.settings?.cc?.toInt()
                            val e164 = number.format?.e164
                            formState.toNumber = if (countryCode != null && e164 != null) {
                                retrofit2.d_2.getPrettyNumber(
                                    viewModel.context,
                                    e164,
                                    countryCode
                                )
                            } else null
                        }
                    // The same mutated object is assigned back so the change is published as a new
                    // value.
                    viewModel.formState.value = formState
                }
            }
        }
    }
}
