package com.rennotor.ringover.ui.conversations.components

import com.rennotor.uicore.ViewObjectWrapper
import kotlin.jvm.internal.Ref

/**
 * Reads the shared reference on every call, so it returns the list most recently set by the state
 * handler.
 */
class ChannelConversationItemsProvider(
    private val conversationItems: Ref.ObjectRef<List<ViewObjectWrapper>>
) : (() -> Any) {
    /** Returns the items currently shown in the list. */
    override fun invoke(): List<ViewObjectWrapper> = conversationItems.element
}
