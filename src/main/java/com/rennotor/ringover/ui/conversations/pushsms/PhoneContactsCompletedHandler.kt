/*
 * Fills the owner's push SMS form from the phone contact whose id matches contactId, taking its
 * formatted name as the title; a null list or no match changes nothing. Like the external contact
 * handler, it updates and reassigns an existing form, or otherwise sets a new PushSmsDraft.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import cc.c_2
import com.rennotor.appcore.network.RingoverApiResponse
import retrofit2.d_2

internal class PhoneContactsCompletedHandler(
    private val contactId: Long,
    private val owner: PushSmsViewModelImpl
) : Function1<List<RingoverApiResponse.ContactResponse>?, Unit> {
  override fun invoke(response: List<RingoverApiResponse.ContactResponse>?) {
    c_2.a.a("getCacheContactPhone => completed: $response")
    response?.find { contact ->
      contact.id == contactId
    }?.let { contact ->
      c_2.a.a("getCacheContactPhone => contact: $contact")
      val toTitle: String? = contact.name?.formatted
      // A contact with no phone numbers leaves the number unset.
      val toNumber: String? = contact.phoneNumbers.firstOrNull()?.let { phone ->
        (owner.meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.settings?.cc?.let { myCountryCode ->
          phone.format?.e164?.let { phoneNumber ->
            d_2.q(owner.context, phoneNumber, myCountryCode)
          }
        }
      }
      // Reassigning the same object is what makes formLiveData report the change.
      owner.formLiveData.value?.apply {
        toContact = contact
        this.toTitle = toTitle
        this.toNumber = toNumber
        // Send is enabled only when a brand is already set.
        isSendEnabled = brandId != null
      }?.also {
        owner.formLiveData.value = it
      } ?: PushSmsDraft(null, null, toTitle, toNumber, contact, null, 0).also {
        owner.formLiveData.value = it
      }
    }
  }
}
