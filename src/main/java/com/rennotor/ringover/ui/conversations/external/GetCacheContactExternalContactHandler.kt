/*
 * Fills the new-conversation form from a cached external contact. It finds the contact whose id
 * equals contactId, builds a display title and a pretty-printed number, and writes them into the
 * NewConversationState held by formState. It returns silently when the contact list is null, no
 * contact matches or the form has no state.
 */
package com.rennotor.ringover.ui.conversations.external

import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.functions.Consumer
import app.logging.Loggers
import retrofit2.d_2

/// get cache contact
class GetCacheContactExternalContactHandler(
    private val contactId: Long,
    private val viewModel: NewConversationExternalViewModelImpl
) : Consumer<ExternalContactsData> {

    override fun accept(externalContacts: ExternalContactsData) {
        Loggers.multiLogger.debug("getCacheContactExternal => completed: $externalContacts")

        val contacts = externalContacts.externalContacts
        if (contacts == null) return

        val contact = contacts.firstOrNull { it.id == contactId } ?: return

        Loggers.multiLogger.debug("getCacheContactExternal => contact: $contact")
        // The name is built last name first: lastName "Doe" and firstName "Jane" give "Doe Jane",
        // and a lone first name gets no leading space.
        val sb = StringBuilder()

        val contactLastName: String? = contact.lastName
        if (contactLastName != null) {
            sb.append(contactLastName)
        }

        val contactFirstName: String? = contact.firstName
        if (contactFirstName != null) {
            sb.append(if (sb.isEmpty()) contactFirstName else " $contactFirstName")
        }

        val state: NewConversationState = viewModel.formState.value as NewConversationState? ?: return

        state.toContact = contact

        // A whitespace-only name counts as absent. With company "Acme" the title becomes "Doe Jane
        // @ Acme", and with no name it is just "@ Acme".
        val toTitleName: String? = if (sb.isNotEmpty() && sb.isNotBlank()) sb.toString() else null
        val toTitleCompanyRaw: String? = contact.company
        val toTitleCompany: String? = if (toTitleCompanyRaw.isNullOrBlank()) null else "@ $toTitleCompanyRaw"
        // "name @ company" when both are known, otherwise whichever one is present
        state.toTitle = if (toTitleName != null && toTitleCompany != null) "$toTitleName $toTitleCompany" else toTitleName ?: toTitleCompany

        // Only the first phone number is used, and with none, toNumber keeps its earlier value.
        // Without the user's cc or an e164 form, toNumber becomes null.
        val phoneNumber0: RingoverApiResponse.PhoneNumberResponse? = contact.phoneNumbers.firstOrNull()
        if (phoneNumber0 != null) {
            val myUser: RingoverApiResponse.UserResponse? = viewModel.meViewModel.getEventsLiveData().value as RingoverApiResponse.UserResponse?

            val cc = myUser?.settings?.cc

            val number: String? = cc?.let { phoneNumber0.format?.e164?.let { e164 -> d_2.getPrettyNumber(viewModel.context, e164, it.toInt()) } }
            state.toNumber = number
        }

        // Sending is enabled by the sender number alone; the recipient number is not checked.
        state.isSendEnabled = state.fromNumber != null

        // Reassigns the mutated state so that formState publishes the changed fields.
        viewModel.formState.value = state
    }

}
