package com.rennotor.ringover.ui.conversations.omnichannel

import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Logger

/**
 * Get Cache Contact Phone viewmodel impl extension
 *
 * @property contactId Id of the contact to look up
 * @property viewModel NewChannelConversationViewModelImpl
 */
internal class GetCacheContactPhoneResult(
    private val contactId: Long,
    private val viewModel: NewChannelConversationViewModelImpl
) : (List<RingoverApiResponse.ContactResponse>?) -> Unit {

    /**
     * Invoke
     *
     * @param result List of ContactResponse
     */
    override fun invoke(result: List<RingoverApiResponse.ContactResponse>?) {
        Logger.tree.debug("getCacheContactPhone => completed: $result")
        if (result != null) {
            // A null list or a contact id with no match leaves the form untouched.
            val contact = result
                .firstOrNull { it.id == contactId }
            if (contact != null) {
                Logger.tree.debug("getCacheContactPhone => contact: $contact")
                val composeState = viewModel.formState.value
                if (composeState != null) {
                    composeState.toContact = contact
                    // Unlike the external lookup, the title comes only from the formatted name and
                    // becomes null when that is missing.
                    composeState.toTitle = contact.name?.formatted
                    // firstOrNull() leaves the number null when the contact has no phone numbers,
                    // as the external lookup does.
                    composeState.toNumber = contact.phoneNumbers.firstOrNull()?.let { number ->
                        val countryCode = (viewModel.meViewModel
                            .eventsLiveData.value as RingoverApiResponse.UserResponse?)?.settings?.cc?.toInt()
                        // The E.164 form is read only when a country code is present, because both
                        // are required to format the number.
                        val e164 = if (countryCode != null) number.format?.e164 else null
                        if (countryCode != null && e164 != null) {
                            retrofit2.d_2.getPrettyNumber(
                                viewModel.context,
                                e164,
                                countryCode
                            )
                        } else null
                    }
                    // Reassigning the mutated object makes observers run again.
                    viewModel.formState.value = composeState
                }
            }
        }
    }
}
