/*
 * No-argument action that forwards the captured view model and message item to the static
 * onClickMessageImage, so the click can be bound ahead of time.
 */
package com.rennotor.ringover.ui.conversations

import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject

class FinalizeImageClickAction(
    private val viewModel: ConversationMessagesViewModelImpl,
    private val item: ConversationMessageItemViewObject
) : () -> Unit {
    override fun invoke() {
        ConversationMessagesViewModelImpl.onClickMessageImage(viewModel, item)
    }
}
