package com.rennotor.ringover.ui.conversations.pushsms

import cc.c_2
import com.rennotor.appcore.network.RingoverApiResponse
import retrofit2.d_2

internal class PhoneContactsCompletedHandler(
    private val contactId: Long,
    private val owner: NewPushSmsViewModelImpl
) : Function1<List<RingoverApiResponse.ContactResponse>?, Unit> {
  override fun invoke(response: List<RingoverApiResponse.ContactResponse>?) {
    c_2.a.a("getCacheContactPhone => completed: $response")
    // A null list or no contact matching the id leaves the draft unchanged.
    response?.find { contact ->
      contact.id == contactId
    }?.let { contact ->
      c_2.a.a("getCacheContactPhone => contact: $contact")
      val toTitle: String? = contact.name?.formatted
      // Unlike the external path, first() throws when the contact has no phone numbers.
      val toNumber: String? = contact.phoneNumbers.first().let { phone ->
        owner.meViewModel.usersLiveData.d()?.settings?.cc?.let { myCountryCode ->
          phone.format?.e164?.let { phoneNumber ->
            d_2.q(owner.context, phoneNumber, myCountryCode)
          }
        }
      }
      // An existing draft is updated in place and posted again; otherwise a new one is created.
      owner.draftLiveData.d()?.apply {
        this.contact = contact
        this.title = toTitle
        number = toNumber
        sendEnabled = brandId != null
      }?.also {
        owner.draftLiveData.i(it)
      } ?: PushSmsDraft(title = toTitle, number = toNumber, contact = contact).also {
        owner.draftLiveData.i(it)
      }
    }
  }
}
