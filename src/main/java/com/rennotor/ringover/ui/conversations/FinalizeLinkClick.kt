/*
 * Casts the clicked URL to String and passes it, with the view model, to clickOnMessageLink.
 */
package com.rennotor.ringover.ui.conversations

class FinalizeLinkClick(
    private val viewModel: ConversationMessagesViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
       val url  = p1 as String
        ConversationMessagesViewModelImpl.clickOnMessageLink(viewModel, url)
    }
}
