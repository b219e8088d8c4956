/*
 * Renders a ConversationListState onto the push SMS view binding. It stops the swipe-refresh
 * spinner, passes the error, recycler and empty-state flags plus the error text to their views,
 * and, when the recycler is shown, rebuilds the shared item list and tells the adapter to redraw.
 * The item list lives in a Ref shared with ConversationItemsProvider, so readers through that
 * provider see the new list.
 */
package com.rennotor.ringover.ui.conversations.components

import android.view.c_2
import app.binding.PushSmsViewBinding
import com.rennotor.ringover.ui.conversations.viewobjects.DateHeaderConversationItemViewObject
import com.rennotor.ringover.ui.conversations.viewobjects.DateHeaderDefinitions
import com.rennotor.ringover.ui.conversations.viewobjects.ExternalConversationItemDefinition
import com.rennotor.ringover.ui.conversations.viewobjects.ExternalConversationItemViewObject
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.ViewObjectWrapper
import kotlin.jvm.internal.Ref

class ConversationListUpdater(
    private val binding: PushSmsViewBinding,
    private val conversationItems: Ref.ObjectRef<List<ViewObjectWrapper>>
):(Any) -> Unit {
    override fun invoke(p1: Any) {
        val value=p1 as ConversationListState

        binding.swipeRefreshLayout.isRefreshing = false

        c_2.n(binding.errorStateContainer, value.isErrorStateVisible)
        // Recycler and empty-state flags split on emptiness: with isRecyclerVisible true and 0
        // conversations only the empty-state flag is true; with 3 conversations only the recycler
        // flag is.
        c_2.n(binding.recyclerView, value.isRecyclerVisible && value.conversations.isNotEmpty())
        c_2.n(binding.emptyStateContainer, value.isRecyclerVisible && value.conversations.isEmpty())
        binding.errorDescriptionText.text = value.errorDescription


        // When isRecyclerVisible is false, the previous item list and the adapter are left
        // untouched.
        if (value.isRecyclerVisible) {
            // Items of neither known view object type are dropped by mapNotNull, so the wrapper
            // list can be shorter than conversations.
            conversationItems.element = value.conversations.mapNotNull { viewObject ->
                when (viewObject) {
                    is ExternalConversationItemViewObject ->
                        ViewObjectWrapper(ExternalConversationItemDefinition.conversationItem, viewObject)
                    is DateHeaderConversationItemViewObject ->
                        ViewObjectWrapper(DateHeaderDefinitions.dateHeaderDefinition, viewObject)
                    else -> null
                }
            }

            (binding.recyclerView.adapter as? ContactListAdapter)?.notifyDataSetChanged()
        }
    }
}
