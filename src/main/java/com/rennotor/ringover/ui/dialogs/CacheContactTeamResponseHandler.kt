/*
 * Handles a completed cached team-members response by finding the member whose id equals contactId
 * and publishing that member through the view model. A null response and a response with no
 * matching member both fall back to fetchContact, so every call ends in either a publish or a
 * fetch.
 */
package com.rennotor.ringover.ui.dialogs

import com.rennotor.appcore.network.RingoverApiResponse
import kotlin.jvm.internal.Lambda

internal class CacheContactTeamResponseHandler(private val viewModel: InCallTeamContactBottomSheetDialogViewModelImpl, private val contactId: Long) :
    Lambda<Unit>(1), (RingoverApiResponse.TeamMembersResponse?) -> Unit {

    override fun invoke(response: RingoverApiResponse.TeamMembersResponse?) {
        cc.c_2.a.a("getContact => completed: $response")

        // Only the first member with a matching id is used, so any duplicates later in teamMembers
        // are ignored.
        response?.let {
            (it.teamMembers.firstOrNull { contact -> contact.id == contactId }
                ?.also { contact ->
                    cc.c_2.a.a(
                        "getContact => contact: $contact"
                    )
                    viewModel.publishContact(contact)
                } ?: viewModel.fetchContact(contactId))
        } ?: viewModel.fetchContact(contactId)
    }
}
