/*
 * Renders a ConversationsViewState onto the bound layout. It stops the refresh indicator, applies
 * the error, list and empty-state flags and sets the description text. When the recycler is
 * visible, it rebuilds the shared item list and tells the adapter to redraw.
 */
package com.rennotor.ringover.ui.conversations.components

import app.binding.PushSmsViewBinding
import app.logging.Loggers
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.ViewObjectWrapper
import com.rennotor.ringover.ui.conversations.viewobjects.InternalConversationItemViewObject
import com.rennotor.ringover.ui.conversations.viewobjects.InternalConversationItemDefinition
import kotlin.jvm.internal.Ref

internal class ViewStateHandler(private val thisApply: PushSmsViewBinding, private val conversationItems: Ref.ObjectRef<List<ViewObjectWrapper>>) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val state = (p1 as ConversationsViewState)
        Loggers.multiLogger.debug("InternalConversationView => state: $state")
        // This runs for every state, so each emission ends a pull-to-refresh.
        thisApply.refreshLayout.isRefreshing = false
        android.view.c_2.n(thisApply.errorStateContainer, state.isErrorStateVisible)
        // The list flag is true only when the recycler is visible and has conversations. The
        // empty-state flag is true only when it is visible with none, so the two are never both
        // true.
        android.view.c_2.n(thisApply.recyclerView, (state.isRecyclerVisible && state.conversations.isNotEmpty()))
        android.view.c_2.n(thisApply.emptyStateContainer, (state.isRecyclerVisible && state.conversations.isEmpty()))
        thisApply.descriptionText.text = state.errorDescription
        if (state.isRecyclerVisible) {
            val convs = state.conversations
            // Entries that are not InternalConversationItemViewObject are dropped. Each kept entry
            // is wrapped with the conversationItem definition.
            val invCon = convs.mapNotNull { 
                if (it is InternalConversationItemViewObject) {
                    ViewObjectWrapper(InternalConversationItemDefinition.conversationItem, it)
                } else null
            }
            // This replaces the list in the shared Ref instead of changing the old one. When the
            // recycler is hidden, the previous list is kept.
            this.conversationItems.element = invCon
            val ma = thisApply.recyclerView.adapter
            // Any other adapter type is not notified, and ContactListAdapter gets a full data-set
            // refresh.
            if (ma is ContactListAdapter) ma.notifyDataSetChanged()
        }
    }
}
