/*
 * Fills the new-conversation form from a cached phone contact. It finds the contact whose id
 * matches, uses its formatted name as the title and its first number as the recipient number,
 * formatted through d_2.getPrettyNumber with the user's cc. It then republishes the form state
 * through formState.
 */
package com.rennotor.ringover.ui.conversations.external

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import io.reactivex.functions.Consumer
import app.logging.Loggers
import retrofit2.d_2

/// get cache contact
class GetCacheContactPhoneContactHandler(
    private val contactId: Long,
    private val viewModel: NewConversationExternalViewModelImpl
) : Consumer<List<ContactResponse>> {

    override fun accept(contacts: List<ContactResponse>?) {
        Loggers.multiLogger.debug("getCacheContactPhone => completed: $contacts")
        if (contacts == null) return
        val contact = contacts.firstOrNull { it.id == contactId } ?: return
        Loggers.multiLogger.debug("getCacheContactPhone => contact: $contact")

        // Returns without any change if formState holds no state.
        val state: NewConversationState = viewModel.formState.value as NewConversationState? ?: return
        state.toContact = contact
        state.toTitle = contact.name?.formatted
        // firstOrNull() gives null when the contact has no phone numbers, like the external handler,
        // which skips the number.
        val phoneNumber0 = contact.phoneNumbers.firstOrNull()

        val myUser: RingoverApiResponse.UserResponse? = viewModel.meViewModel.getEventsLiveData().value as RingoverApiResponse.UserResponse?
        val cc = myUser?.settings?.cc
        val number: String? = cc?.let { phoneNumber0?.format?.e164?.let { e164 -> d_2.getPrettyNumber(viewModel.context, e164, it.toInt()) } }
        // Unlike the external handler, this always overwrites toNumber, so a contact without
        // numbers or a user without cc clears any earlier number.
        state.toNumber = number

        // As in the external handler, sending depends only on fromNumber being set.
        state.isSendEnabled = state.fromNumber != null
        viewModel.formState.value = state
    }

}
