/*
 * Success handler for posting a message: logs the response and emits CancelledState.INSTANCE as
 * the next navigation event. Unlike the error handlers, it does not reset sendingLiveData.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationMessageResponse
import app.logging.Loggers

internal class PostConversationMessageSuccess(
    private val viewModel: PostEmailViewModelImpl
) : (ChannelConversationMessageResponse) -> Unit {
    override fun invoke(response: ChannelConversationMessageResponse) {
        Loggers.logger.debug("postChannelConversationMessageUseCase => completed: $response")
        viewModel.navigationLiveData.value = CancelledState.INSTANCE
    }
}
