/*
 * Matches one side of a call against team standards turned into contacts, and stores the first
 * match on the call. It optionally caches the standards, normalises the call's number and searches
 * each IVR contact for it, dropping duplicates by call number. It then saves the call and posts a
 * new RingoverCallState. A null response changes nothing and posts nothing.
 */
package com.rennotor.ringover.business

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiResponse.TeamStandardsResponse
import com.rennotor.ringover.business.SipViewModelInterface.CallDirection
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper
import kotlin.jvm.internal.Ref

internal class UpdateCallContactHandler(
    private val viewModel: SipViewModelImpl,
    private val needStoreTeamStandards: Ref.BooleanRef,
    private val ringoverCall: RingoverCall
) : (TeamStandardsResponse?) -> Unit {
    override fun invoke(response: TeamStandardsResponse?) {
        response?.also { teamStandardResponse ->
            cc.c_2.a.a("updateCallContact => completed: $teamStandardResponse")
            if (needStoreTeamStandards.element) {
                CacheHelper.instance.persistObjectToPath(teamStandardResponse, "TEAM_STANDARDS")
            }
            val ivrContacts = viewModel.toContactList(teamStandardResponse.standards)
            cc.c_2.a.a("updateCallContact => transform to contact: $ivrContacts")

            // Incoming calls use the to number and fill toContact; other calls use from and fill
            // fromContact. These are the opposite sides from the ones SearchContactsHandler sets.
            // A missing number becomes empty.
            val currentCallNumber = if (ringoverCall.direction == CallDirection.Incoming)
                ringoverCall.to ?: ""
            else ringoverCall.from ?: ""
            // This branch prefixes + to the result of retrofit2.d_2.l, passing an empty language
            // when getCurrentLanguage returns null.
            val from = if (retrofit2.d_2.r(currentCallNumber)) {
                "+${retrofit2.d_2.l(currentCallNumber, viewModel.meViewModel.getCurrentLanguage() ?: "")}"
            } else {
                if (currentCallNumber.isNotEmpty() && currentCallNumber.substring(0, 1) == "0") {
                    // replace the leading "0" with the user's country code
                    (viewModel.meViewModel.eventsLiveData.value as? RingoverApiResponse.UserResponse)?.let {
                        // For example, 0612345678 with country code 33 becomes 33612345678, with
                        // no + added. Without a UserResponse the number is kept unchanged.
                        it.settings?.cc.toString() + currentCallNumber.substring(1)
                    } ?: currentCallNumber
                } else {
                    currentCallNumber
                }
            }
            cc.c_2.a.a("updateCallContact => from: $from")
            val resultFromContacts = arrayListOf<ContactItemViewObject>()
            ivrContacts.forEach { contact ->
                ContactItemViewObjectMapper.searchContactItemViewObjects(contact, from)?.forEach { contactItemViewObject ->
                    if (resultFromContacts.isNotEmpty() && resultFromContacts.any { it.callNumber == contactItemViewObject.callNumber }) {
                        cc.c_2.a.a("updateCallContact => reject search contact result, already have same call number: $contactItemViewObject")
                    } else {
                        resultFromContacts.add(contactItemViewObject)
                    }
                }
            }
            cc.c_2.a.a("updateCallContact => res: $resultFromContacts")
            if (ringoverCall.direction == CallDirection.Incoming) {
                // When nothing matches, null is stored on that side.
                ringoverCall.toContact = resultFromContacts.firstOrNull()
            } else {
                ringoverCall.fromContact = resultFromContacts.firstOrNull()
            }
            viewModel.callRepository.save(ringoverCall)
            viewModel.callStateLiveData.postValue(RingoverCallState(ringoverCall))
        }
    }
}
