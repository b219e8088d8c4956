/*
 * Click callback for one call-log row. It logs the row's id and reports the click through the view
 * model's errorLiveData.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse

class CallLogClickAction(
    private val viewModel: ContactDetailsCallLogViewModelImpl,
    private val callLog: RingoverApiResponse.CallLogResponse,
) : qa.a_2<Unit> {
    override fun invoke() {
        val callLogId = callLog.id
        cc.c_2.a.a("onClickCallLog => callLogId: $callLogId")
        // Nothing is posted when contactId is null. Otherwise the contact id is converted with
        // toLong and paired with the call-log id.
        viewModel.contactId?.let {
            viewModel.errorLiveData.i(
                ContactCallLogAction(
                    callLogId,
                    it.toLong()
                )
            )
        }
    }
}
