package com.rennotor.ringover.ui.conversations.components

import com.rennotor.appcore.network.RingoverApiResponse.ConversationResponse
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemViewObject
import app.logging.Loggers

/**
 * A click callback bound to one conversation response. It logs the conversation id and posts it as
 * a ConversationIdState event, which ConversationsUiEventHandler turns into navigation to that
 * conversation.
 */
internal class InternalConversationFinalizeClickHandler(
    private val viewModel: InternalConversationViewModel, 
    private val response: ConversationResponse, 
    private val item: ConversationItemViewObject
) : () -> Any {
    override fun invoke(): Any {
        val conversationId = response.conversationId
        Loggers.multiLogger.debug("callBackClickOnItem Internal => conversationId: $conversationId")
        viewModel.uiEventLiveData.value = ConversationIdState(conversationId)
        return Unit
    }
}
