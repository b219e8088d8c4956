/*
 * Turns a ContactsResult into one flat list and hands it to the view model's search-result
 * handler, with an empty list of external contacts and null social services. Phone contacts are
 * added before team members, so the list follows that order.
 */
package com.rennotor.ringover.ui.incall

import cc.c_2
import com.rennotor.appcore.network.RingoverApiResponse
import kotlin.jvm.internal.Lambda

internal class GetContactsTeamOnComplete(private val hasPermissionReadContact: Boolean, private val viewModel: InCallPickupContactViewModelImpl) : Lambda<Any?>(1), (ContactsResult) -> Any? {

    private val query: String = ""

    override fun invoke(
        result: ContactsResult
    ){
        c_2.a.a("initContacts => completed: hasPermissionReadContact: $hasPermissionReadContact")
        val tempContsctsList: MutableList<RingoverApiResponse.ContactResponse> = mutableListOf()
        c_2.a.a("initContacts => team contacts: ${result.teamContacts}")
        c_2.a.a("initContacts => phone contact: ${result.phoneContacts}")
        // For 2 phone contacts and 3 team members, the list holds 5 entries: phone contacts at
        // indices 0 and 1, team members at 2 to 4.
        val completeList = result.phoneContacts
        tempContsctsList.addAll(completeList)
        tempContsctsList.addAll(result.teamContacts)
        viewModel.onSearchContactsResult(tempContsctsList, listOf(), null, query)
    }
}
