/*
 * Flattens an ExtendedContactsResult into one list and sends it to the view model's search-result
 * handler, together with the external contacts, the social services and the query. The query is a
 * Ref.ObjectRef, so the value sent is the one it holds when the result arrives, not when this
 * handler was built.
 */
package com.rennotor.ringover.ui.incall

import cc.c_2
import com.rennotor.appcore.network.RingoverApiResponse
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class SearchContactsOnSuccess(private val viewModel: InCallPickupContactViewModelImpl, private val query: Ref.ObjectRef<String>) : Lambda<Any?>(1), (ExtendedContactsResult) -> Any? {

    override fun invoke(contactsResult: ExtendedContactsResult) {
        c_2.a.a("searchContacts => team contacts: ${contactsResult.teamContacts}")
        c_2.a.a("searchContacts => external contacts: ${contactsResult.externalContacts}")
        c_2.a.a("searchContacts => phone contact: ${contactsResult.phoneContacts}")
        c_2.a.a("searchContacts => ivr contact: ${contactsResult.ivrContacts}")
        // The order is IVR entries, then phone contacts, then team members. External contacts stay
        // in their own list.
        val tempContsctsList: MutableList<RingoverApiResponse.ContactResponse> = mutableListOf()
        tempContsctsList.addAll(contactsResult.ivrContacts)
        tempContsctsList.addAll(contactsResult.phoneContacts)
        tempContsctsList.addAll(contactsResult.teamContacts)
        viewModel.onSearchContactsResult(tempContsctsList, contactsResult.externalContacts.contacts, contactsResult.teamSocialServices, query.element)
    }
}
