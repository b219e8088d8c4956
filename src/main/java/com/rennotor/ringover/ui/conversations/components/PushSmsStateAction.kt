/*
 * Applies a conversations state to the push SMS view: stops the refresh spinner and hands the
 * empty state and list views to c_2.n with opposite emptiness flags. A non-empty state stores its
 * push SMS rows, wrapped as conversation items, in the shared reference that
 * PushSmsViewItemsAction reads, then refreshes the adapter.
 */
package com.rennotor.ringover.ui.conversations.components

import android.view.c_2
import app.binding.PushSmsViewBinding
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemTypes
import com.rennotor.ringover.ui.conversations.viewobjects.PushSmsConversationItemViewObject
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.ViewObjectWrapper
import kotlin.jvm.internal.Ref
import app.logging.Loggers

class PushSmsStateAction(
    private val binding: PushSmsViewBinding,
    private val pushSmsConversationItems: Ref.ObjectRef<List<ViewObjectWrapper>>
) : (ConversationsState) -> Unit {
    override fun invoke(state: ConversationsState) {
        Loggers.debug("ChannelConversationView => state: $state ")

        binding.swipeContainer.isRefreshing = false
        c_2.n(binding.emptyStateContainer, state.conversations.isEmpty())
        c_2.n(binding.recyclerView, state.conversations.isNotEmpty())

        // With an empty list, the stored rows and the adapter are left as they were.
        if (state.conversations.isNotEmpty()) {
            // Other item kinds in the state are dropped by filterIsInstance, so only push SMS rows
            // reach the adapter.
            pushSmsConversationItems.element = state.conversations.filterIsInstance<PushSmsConversationItemViewObject>()
                .map { ViewObjectWrapper(ConversationItemTypes.conversationItemType, it) }

            (binding.recyclerView.adapter as? ContactListAdapter)?.refresh()
        }
    }
}
