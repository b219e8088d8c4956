package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.network.RingoverApiResponse

class CallLogClickAction(
    private val viewModel: ContactDetailsCallLogViewModelImpl,
    private val callLog: RingoverApiResponse.CallLogResponse,
) : () -> Unit {
    override fun invoke() {
        val callLogId = callLog.id
        cc.c_2.a.a("onClickCallLog => callLogId: $callLogId")
        // Nothing is emitted without a contactId; otherwise the action carries both ids, with
        // contactId converted to Long.
        viewModel.contactId?.let {
            viewModel.errorLiveData.i(
                ContactCallLogAction(
                    callLogId = callLogId,
                    contactId = it.toLong()
                )
            )
        }
    }
}
