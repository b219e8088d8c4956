/*
 * Success handler for creating the conversation. It stores the returned conversation on the view
 * model, then continues sending with the same request. If the current mail state holds attached
 * files, they are uploaded first; otherwise the message is posted directly.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import com.rennotor.appcore.network.RingoverApiRequest.ChannelConversationPostMessageRequest
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationResponse
import app.logging.Loggers

internal class CreateChannelConversationSuccess(
    private val viewModel: PostEmailViewModelImpl,
    private val request: ChannelConversationPostMessageRequest
) : (ChannelConversationResponse) -> Unit {
    override fun invoke(response: ChannelConversationResponse) {
        Loggers.logger.debug(
            "postNewChannelConversationUseCase => completed: $response"
        )
        viewModel.conversation = response
        val state = viewModel.mailLiveData.value
        val attachedFiles = state?.attachedFiles
        // A null mail state and an empty file list are treated the same way: no upload happens and
        // the message is posted straight away.
        if (attachedFiles?.isNotEmpty() == true) {
            viewModel.uploadAttachmentsAndPost(request, attachedFiles)
        } else {
            viewModel.postConversationMessage(request)
        }
    }
}
