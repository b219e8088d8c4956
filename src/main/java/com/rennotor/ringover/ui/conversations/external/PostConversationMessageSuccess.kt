/*
 * Handles a successful message post by logging the response and publishing NavigateToConversation
 * through the view model's events. The id used is the one passed to the constructor; the message
 * response is only logged.
 */
package com.rennotor.ringover.ui.conversations.external

import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.functions.Consumer
import app.logging.Loggers

class PostConversationMessageSuccess
    (private val conversationId: Long, private val viewModel: NewConversationExternalViewModelImpl) :
    Consumer<RingoverApiResponse.ConversationMessageResponse> {

    override fun accept(response: RingoverApiResponse.ConversationMessageResponse) {
        Loggers.multiLogger.debug("postConversationMessageUseCase => completed: $response")
        viewModel.events.value = NavigateToConversation(conversationId)
    }

}
