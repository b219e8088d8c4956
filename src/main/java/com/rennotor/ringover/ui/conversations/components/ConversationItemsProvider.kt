/*
 * Reads the list out of a shared Ref at each call, so it returns whatever ConversationListUpdater
 * last assigned, not a snapshot.
 */
package com.rennotor.ringover.ui.conversations.components

import com.rennotor.uicore.ViewObjectWrapper
import kotlin.jvm.internal.Ref

class ConversationItemsProvider(
    private val conversationItems: Ref.ObjectRef<List<ViewObjectWrapper>>
):() -> List<ViewObjectWrapper> {
    override fun invoke(): List<ViewObjectWrapper> {
        return conversationItems.element
    }
}
