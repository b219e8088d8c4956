/*
 * Builds the contact shown for a call from a ContactsResult and the current search query. External
 * contacts are mapped, given a matching social service icon and stripped of click callbacks. IVR,
 * phone and team contacts are then searched against the query and merged in. The first merged
 * entry becomes the call's contact, the call is saved and a new RingoverCallState is posted.
 */
package com.rennotor.ringover.business

import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import com.rennotor.ringover.business.SipViewModelInterface.CallDirection
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemViewObject
import kotlin.jvm.internal.Ref

/**
 * Merges the search results of all contact sources (external contacts, team standards,
 * phone contacts, team members) into one list and sets its first entry as the call's contact.
 */
internal class SearchContactsHandler(
    private val viewModel: SipViewModelImpl,
    private val query: Ref.ObjectRef<String>,
    private val ringoverCall: RingoverCall
) : (ContactsResult) -> Unit {
    override fun invoke(contactResult: ContactsResult) {
        // The order is IVR, then phone, then team. Because of the index-0 inserts below, non-phone
        // matches from later sources end up nearer the front.
        val contactResponseMap: MutableList<ContactResponse> =
            mutableListOf<ContactResponse>().apply {
                addAll(contactResult.ivrContacts as List<ContactResponse>)
                addAll(contactResult.phoneContacts as List<ContactResponse>)
                addAll(contactResult.teamContacts as List<ContactResponse>)
            }

        // The query is read once from the shared holder, so later changes to it do not affect this
        // pass.
        val currentQuery = query.element

        val searchContactResponses: MutableList<ContactItemViewObject> = mutableListOf()

        (contactResult.externalContacts as List<ContactResponse>).forEach { externalContact ->
            val externalContactItemViewObject = ContactItemViewObjectMapper.mapExternalContact(externalContact)
            if (externalContactItemViewObject != null) {
                // Service names are compared case-insensitively. When no service matches,
                // setPicture is not called.
                contactResult.teamSocialServices.socialServices.firstOrNull {
                    it.name
                        ?.lowercase() == externalContact.socialService
                        ?.lowercase()
                }?.let {
                    externalContactItemViewObject.setPicture(it.iconPng)
                }
                externalContactItemViewObject.setOnClickItem(null)
                externalContactItemViewObject.setOnClickEditItem(null)
                searchContactResponses.add(externalContactItemViewObject)
            }
        }

        // External contacts are added without filtering; only these three sources are searched
        // with the query.
        contactResponseMap.forEach { contactResponse ->
            ContactItemViewObjectMapper.searchContactItemViewObjects(contactResponse, currentQuery)?.also { contacts ->
                contacts.forEach { contact ->
                    if (contact is PhoneContactItemViewObject) {
                        searchContactResponses.add(contact)
                    } else {
                        // Non-phone matches go to the front and phone matches to the back. For
                        // example, starting from [E1], a team match T1 and then a phone match P1
                        // give [T1, E1, P1], so T1 is chosen.
                        searchContactResponses.add(0, contact)
                    }
                }
            }
        }
        // With no entries this is null, which clears the contact on the chosen side.
        val searchCallItemViewObject = searchContactResponses.firstOrNull()
        if (ringoverCall.direction == CallDirection.Incoming)
            ringoverCall.fromContact = searchCallItemViewObject
        else
            ringoverCall.toContact = searchCallItemViewObject
        viewModel.callRepository.save(ringoverCall)
        // emit ui state event
        viewModel.callStateLiveData.postValue(RingoverCallState(ringoverCall))
    }
}
