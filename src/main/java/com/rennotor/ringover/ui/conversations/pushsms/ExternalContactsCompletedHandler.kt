/*
 * Fills the owner's push SMS form from the external contact whose id matches contactId; if no
 * contact matches, the form is left untouched. The title is last name then first name, plus an '@
 * company' suffix; the number comes from the first phone number and the user's country code. An
 * existing form is updated and reassigned; otherwise a new PushSmsDraft is set.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import cc.c_2
import com.rennotor.appcore.network.RingoverApiResponse
import retrofit2.d_2

internal class ExternalContactsCompletedHandler(
    private val contactId: Long,
    private val owner: PushSmsViewModelImpl
) : Function1<SocialContactsData, Unit> {
  override fun invoke(data: SocialContactsData) {
    c_2.a.a("getCacheContactExternal => completed: $data")
    data.externalContacts?.find {
      it.id == this.contactId
    }?.let { contact ->
      c_2.a.a("getCacheContactExternal => contact: $contact")
      var toTitle: String? =
          StringBuilder("").run {
            contact.lastName?.let { append(it) }
            contact.firstName?.let { append(if (isEmpty()) it else " $it") }
            takeIf {
              isNotEmpty() && isNotBlank()
            }?.toString()
          }
      val company = contact.company?.takeIf { it.isNotEmpty() && it.isNotBlank() }?.let { "@ $it" }
      // Example: name 'Doe John' and company 'Initech' give 'Doe John @ Initech'; a blank name
      // gives just '@ Initech'.
      toTitle = when {
        toTitle != null && company != null -> "$toTitle $company"
        else -> toTitle ?: company
      }
      val toNumber: String? = contact.phoneNumbers.firstOrNull()?.let { phone ->
        (owner.meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.settings?.cc?.let { myCountryCode ->
          phone.format?.e164?.let { phoneNumber ->
            d_2.q(owner.context, phoneNumber, myCountryCode)
          }
        }
      }
      owner.formLiveData.value?.apply {
        toContact = contact
        this.toTitle = toTitle
        this.toNumber = toNumber
        // Sending stays disabled until a brand is chosen.
        isSendEnabled = brandId != null
      }?.also {
        owner.formLiveData.value = it
      } ?: PushSmsDraft(null, null, toTitle, toNumber, contact, null, 0).also {
        owner.formLiveData.value = it
      }
    }
  }
}
