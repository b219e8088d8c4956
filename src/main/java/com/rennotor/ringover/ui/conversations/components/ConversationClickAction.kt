/*
 * Builds the click callback for one conversation row: invoking it pushes a ConversationState with
 * the response's conversationId and type to pagingLiveData.
 */
package com.rennotor.ringover.ui.conversations.components

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemViewObject

class ConversationClickAction(
    private val viewModel: ExternalConversationViewVMImpl,
    private val response: RingoverApiResponse.ConversationResponse,
    private val vo: ConversationItemViewObject
): () -> Any? {
    override fun invoke(): Any? {
        viewModel.pagingLiveData.i(ConversationState(response.conversationId, response.type))
        // Unit is returned to fit the () -> Any? type; callers get no value from it.
        return Unit

    }
}
