/*
 * On a row click, passes this message's uuId and oNumber to the view model, turning a null number
 * into an empty string.
 */
package com.rennotor.ringover.ui.conversations.components

import com.rennotor.appcore.network.RingoverApiResponse.UserPushSmsMessageResponse

class PushSmsItemClickAction(
    private val viewModel: PushSmsViewVMImpl,
    private val response: UserPushSmsMessageResponse,
) : () -> Unit {
    override fun invoke() = viewModel.callBackClickOnItem(response.uuId, response.oNumber.orEmpty())
}
