/*
 * Turns one list event into a screen action. An error becomes a toast. A chosen conversation first
 * records where its messages come from, then opens the conversation screen with its id and a type
 * name. The refresh layout is held only as a plain View, to supply a context.
 */
package com.rennotor.ringover.ui.conversations.components

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.ui.account.NavigationIntentFactory
import utils.ToastUtils

class ExternalConversationActionHandler(
    layout: SwipeRefreshLayout
):(Any) -> Unit {
    private val view: View=layout
    override fun invoke(p1: Any) {
        // The argument must be a ListState. Anything else throws a ClassCastException here, before
        // the when is reached.
        val value= p1 as ListState

        // Only ErrorState and ConversationState are handled here; other events do nothing.
        when (value) {
            is ErrorState -> {
                // The toast uses the layout's context, so the handler needs no activity of its
                // own.
                ToastUtils.showToast(
                    view.context,
                    value.message
                )
            }

            is ConversationState -> {
                // The stored type is always "EXTERNAL", even when the conversation opened below is
                // collaborative.
                ToastUtils.persistenceManager().setConversationMessageComeFrom("EXTERNAL")
                val conversationState = value
                // Unknown or missing types open as external conversations
                val typeName = when (conversationState.conversationType) {
                    RingoverApiResponse.ConversationResponse.ConversationType.Collaborative -> "COLLABORATIVE"
                    else -> "EXTERNAL"
                }
                // Example: a Collaborative conversation X opens as (X, "COLLABORATIVE"), and a
                // conversation X of any other type opens as (X, "EXTERNAL").
                view.context.startActivity(
                    NavigationIntentFactory.createConversationIntent(
                        conversationState.conversationId,
                        typeName
                    )
                )

            }
        }
    }
}
