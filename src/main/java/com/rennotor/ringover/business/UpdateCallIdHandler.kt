/*
 * Stores a fetched call id on the call and works out whether recording is active, then saves the
 * call and posts its new state.
 */
package com.rennotor.ringover.business

import com.rennotor.appcore.network.RingoverApiResponse.CallIdResponse

internal class UpdateCallIdHandler(
    private val viewModel: SipViewModelImpl,
    private val ringoverCall: RingoverCall
) : (CallIdResponse) -> Unit {
    override fun invoke(response: CallIdResponse) {
        cc.c_2.a.a("updateCallId => getCallIdUseCase: $response")
        // Only the exact string "1" means recording; null or any other value gives false.
        val recordActive = response.recording?.let { it == "1" } ?: false
        ringoverCall.ringoverCallId = response
        ringoverCall.isRecordActive = recordActive
        cc.c_2.a.a("updateCallId => new currentCalls: ${viewModel.currentCalls}")
        viewModel.callRepository.save(ringoverCall)
        viewModel.callStateLiveData.postValue(RingoverCallState(ringoverCall))
    }
}
