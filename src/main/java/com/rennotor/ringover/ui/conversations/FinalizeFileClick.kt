/*
 * Click callback for a message file. The argument is cast to String, and the captured view model
 * and item are handed to the static onClickMessageFile.
 */
package com.rennotor.ringover.ui.conversations

import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject

class FinalizeFileClick(
    private val viewModel: ConversationMessagesViewModelImpl,
    private val item: ConversationMessageItemViewObject
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val file = p1 as String
        ConversationMessagesViewModelImpl.onClickMessageFile(viewModel, item)
    }
}
