/*
 * Applies a fresh API result by finalizing conversations against the phone contacts, then clears
 * latestConversationsFromCache since the shown data now comes from the API.
 */
package com.rennotor.ringover.ui.conversations.components

class ConversationsResultApplier(
    private val viewModel: ExternalConversationViewVMImpl
):(Any) -> Unit {
    override fun invoke(p1: Any) {
        val value=p1 as ConversationsResult2
        ExternalConversationViewVMImpl.finalizeConversations(viewModel, value.phoneContacts, value.conversations)
        viewModel.latestConversationsFromCache = false
    }
}
