package com.rennotor.ringover.ui.conversations.components

import com.rennotor.uicore.ViewObjectWrapper
import kotlin.jvm.internal.Ref

/**
 * Reads the shared ref on every call, so the caller sees whatever list ViewStateHandler last
 * stored there.
 */
private class ConversationItemsProvider(private val conversationItems: Ref.ObjectRef<List<ViewObjectWrapper>>) : () -> Any {
    override fun invoke(): Any {
        return conversationItems.element
    }
}
