/*
 * Renders a conversations state into the list screen. It stops the pull-to-refresh indicator,
 * switches between the empty-state container and the recycler view, and, when there are
 * conversations, rebuilds the item list and asks the adapter to redraw. The items are written into
 * a shared Ref, so any holder of the same reference reads the new list.
 */
package com.rennotor.ringover.ui.conversations.components

import android.view.View
import com.rennotor.ringover.ui.conversations.viewobjects.ChannelConversationItemViewObject
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationViewConstants
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.ViewObjectWrapper
import app.binding.PushSmsViewBinding
import kotlin.jvm.internal.Ref
import app.logging.Loggers.multiLogger as MultiLogger

class ChannelConversationStateHandler(
    private val binding: PushSmsViewBinding,
    private val conversationItems: Ref.ObjectRef<List<ViewObjectWrapper>>
) : ((ConversationsState) -> Unit) {
    /** Renders the conversations state into the list. */
    override fun invoke(state: ConversationsState) {
        MultiLogger.debug("ChannelConversationView => state: $state ")
        binding.swipeRefresh.isRefreshing = false
        binding.emptyStateContainer.visibility =
            if (state.conversations.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.visibility =
            if (state.conversations.isNotEmpty()) View.VISIBLE else View.GONE

        // An empty state leaves the previous items in the reference untouched; only the visibility
        // switch hides them.
        if (state.conversations.isNotEmpty()) {
            // Only ChannelConversationItemViewObject entries are kept, each wrapped with the
            // conversation item type; three objects with one of another type give two items. The
            // adapter is notified only when it is a ContactListAdapter.
            conversationItems.element = state.conversations.mapNotNull { vo ->
                when (vo) {
                    is ChannelConversationItemViewObject -> ViewObjectWrapper(
                        ConversationViewConstants.conversationItem, vo
                    )
                    else -> null
                }
            }
            (binding.recyclerView.adapter as? ContactListAdapter)?.notifyDataSetChanged()
        }
    }
}
