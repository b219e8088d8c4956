/*
 * Applies a newly set contact to the given CallLogState2, changing contact and callContactName on
 * that same object, then passes it to stateLiveData.i.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import app.logging.Loggers

class SetContactSuccess(
    private val viewModel: CallLogDetailsViewModelImpl,
    private val callLogState: CallLogState2,
) : (ContactResponse) -> Unit {

    override fun invoke(data: ContactResponse) {
        Loggers.multiLogger
            .debug("setContact => contact: $data")

        // Order: concatName, else the first phone's e164 when a format exists, else company, else
        // empty; unlike GetCallLogSuccess, a phone number here wins over company.
        val contactName = data.concatName ?: (if (data.phoneNumbers.any() && data.phoneNumbers[0].format != null) {
            data.phoneNumbers[0].format?.e164
        } else {
            data.company
        }) ?: ""

        callLogState.apply {
            contact = data
            callContactName = contactName
        }.let {
            viewModel.stateLiveData.i(it)
        }
    }
}
