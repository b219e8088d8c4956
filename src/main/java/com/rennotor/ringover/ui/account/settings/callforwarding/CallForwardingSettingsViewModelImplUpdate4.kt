/*
 * Turns the combined contacts data into a CallForwardingState and publishes it to the view model's
 * state LiveData. The forwarding settings come from the current value of the meViewModel events
 * LiveData. If there are no settings, both modes are off and have no type or target id. For each
 * mode, no answer and forward all, the stored target id is looked up in the IVR list or the
 * members list, as the mode's type selects, and the match is set on the state.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding

import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserSettingsResponse.UserSettingsTransferType

internal class CallForwardingSettingsViewModelImplUpdate4(
    private val viewModel: CallForwardingSettingsViewModelImpl
) : Function1<CallForwardingContactsData, Unit> {

    override fun invoke(data: CallForwardingContactsData) {
        cc.c_2.a.a("update => completed: $data")

        // new filter
        val userTransferNoAnswer: Boolean
        val transferNoAnswerTypeOption: UserSettingsTransferType?
        val userTransferNoAnswerContactId: Long?

        val userTransferAll: Boolean
        val transferAllTypeOption: UserSettingsTransferType?
        val userTransferAllContactId: Long?

        val userSettings = (viewModel.meViewModel.eventsLiveData.value as UserResponse?)?.settings

        if (userSettings != null) {
            userTransferNoAnswer = userSettings.isTransferNoAnswer
            transferNoAnswerTypeOption = userSettings.transferNoAnswerType
            userTransferNoAnswerContactId = userSettings.transferNoAnswer
            userTransferAll = userSettings.isTransferAll
            transferAllTypeOption = userSettings.transferAllType
            userTransferAllContactId = userSettings.transferAll
        } else {
            userTransferNoAnswer = false
            transferNoAnswerTypeOption = null
            userTransferNoAnswerContactId = null
            userTransferAll = false
            transferAllTypeOption = null
            userTransferAllContactId = null
        }

        // The state is built before any lookup, and the matched contacts are assigned to it
        // afterwards.
        val np = CallForwardingState(
            // transferNoAnswer
            userTransferNoAnswer,
            transferNoAnswerTypeOption,
            userTransferNoAnswerContactId,
            // transferAll
            userTransferAll,
            transferAllTypeOption,
            userTransferAllContactId,
            // contacts: members, standards (as IVR contacts), user groups
            data.membersContacts,
            data.ivrContacts,
            data.userGroups
        )

        val membersContacts = data.membersContacts
        val ivrContacts = data.ivrContacts

        // For example, type Ivr with id 42 searches the standards mapped into IVR contacts for id
        // 42, and type User searches team members instead. Any other type, including null, leaves
        // the contact as the constructor set it.
        when (transferNoAnswerTypeOption) {
            UserSettingsTransferType.Ivr -> {
                if (userTransferNoAnswerContactId != null) {
                    // If the id is not in the list, transferNoAnswerContact keeps the value
                    // CallForwardingState gave it instead of failing. With a duplicate id, the
                    // first match wins.
                    val value = ivrContacts.firstOrNull { (it as ContactResponse).id==userTransferNoAnswerContactId }
                    if (value != null) {
                        np.transferNoAnswerContact = value as ContactResponse
                    }
                }
            }
            UserSettingsTransferType.User -> {
                if (userTransferNoAnswerContactId != null) {
                    val value = membersContacts.firstOrNull { (it as ContactResponse).id==userTransferNoAnswerContactId }
                    if (value != null) {
                        np.transferNoAnswerContact = value as ContactResponse
                    }
                }
            }
            else -> {}
        }
        // The same lookup is done for forward all, with the same missing-id and duplicate-id
        // behaviour as the no-answer case.
        when (transferAllTypeOption) {
            UserSettingsTransferType.Ivr -> {
                if (userTransferAllContactId != null) {
                    val value = ivrContacts.firstOrNull { (it as ContactResponse).id==userTransferAllContactId }
                    if (value != null) {
                        np.transferAllContact = value as ContactResponse
                    }
                }
            }
            UserSettingsTransferType.User -> {
                if (userTransferAllContactId != null) {
                    val value = membersContacts.firstOrNull { (it as ContactResponse).id==userTransferAllContactId }
                    if (value != null) {
                        np.transferAllContact = value as ContactResponse
                    }
                }
            }
            else -> {}
        }

        // This is published only after both lookups, so observers never see the state with its
        // contacts unresolved.
        viewModel.stateLiveData.value = np
    }
}
