/*
 * Reacts to one-off conversation UI events. ErrorState2 shows its message as a toast using the
 * bound view's context. ConversationIdState records "INTERNAL" as the message origin and then
 * opens the conversation screen for that id. Any other ConversationsUiState is ignored.
 */
package com.rennotor.ringover.ui.conversations.components

import android.view.View
import com.rennotor.ringover.ui.account.NavigationIntentFactory
import utils.ToastUtils

internal class ConversationsUiEventHandler(private val thisBindToInternalConversationView: View) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val uiEvent = (p1 as ConversationsUiState)
        if (uiEvent is ErrorState2) {
            val context1 = thisBindToInternalConversationView.context
            ToastUtils.showMessage(context1, uiEvent.message)
        } else if (uiEvent is ConversationIdState) {
            val conversationId = uiEvent.conversationId
            // The origin is stored before the activity starts, so it is already recorded when the
            // new screen opens.
            ToastUtils.persistenceManager().setConversationMessageComeFrom("INTERNAL")
            val context = thisBindToInternalConversationView.context
            val intent = NavigationIntentFactory.createConversationIntent(
                conversationId.toLong(), 
                "INTERNAL"
            )
            context.startActivity(intent)
        }
        return Unit
    }
}
