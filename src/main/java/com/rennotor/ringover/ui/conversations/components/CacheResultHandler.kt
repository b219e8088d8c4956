/*
 * Applies conversations read from cache: finalizes them against the phone contacts, marks the view
 * model's data as cache-sourced, then calls conversationFromApi with false.
 */
package com.rennotor.ringover.ui.conversations.components

import com.rennotor.appcore.sipmanager.SipManager

class CacheResultHandler(
    private val viewModel: ExternalConversationViewVMImpl
):(Any) -> Unit {
    override fun invoke(p1: Any) {
        val value= p1 as ConversationsResultAlt

        val conversationsResponse = value.conversations
        val phoneContacts = value.phoneContacts
        ExternalConversationViewVMImpl.finalizeConversations(viewModel, phoneContacts, conversationsResponse)
        // Set right after finalizing; ConversationsResultApplier sets it back to false once an API
        // result is applied.
        viewModel.latestConversationsFromCache = true
        viewModel.conversationFromApi(false)

        SipManager.launch(viewModel) {
            SipManager.delay(1000L)
        }
    }
}
