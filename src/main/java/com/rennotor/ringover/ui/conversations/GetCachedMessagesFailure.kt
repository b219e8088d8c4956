/*
 * If reading cached messages fails, the error is dropped and the messages are requested from the
 * API with the same loader setting.
 */
package com.rennotor.ringover.ui.conversations

class GetCachedMessagesFailure(
    private val viewModel: ConversationMessagesViewModelImpl,
    private val withLoader: Boolean
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as Throwable
        viewModel.getConversationMessagesFromApi(withLoader)
    }
}
