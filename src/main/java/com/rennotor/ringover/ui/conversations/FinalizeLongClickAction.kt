/*
 * No-argument action for a long press on a message link. It holds the view model, the message
 * response and the item, and forwards all three to onLongClickMessageLink when invoked.
 */
package com.rennotor.ringover.ui.conversations

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject

class FinalizeLongClickAction(
    private val viewModel: ConversationMessagesViewModelImpl,
    private val response: RingoverApiResponse.ConversationMessageResponse,
    private val item: ConversationMessageItemViewObject
) : () -> Unit {
    override fun invoke() {
        ConversationMessagesViewModelImpl.onLongClickMessageLink(viewModel, response, item)
    }
}
