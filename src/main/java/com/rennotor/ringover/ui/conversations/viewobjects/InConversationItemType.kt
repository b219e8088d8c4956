/*
 * Pairs the incoming-message layout with its binder in a single LayoutDefinition. @JvmField
 * exposes it to Java as a plain static field on the object, with no getter.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import com.rennotor.ringover.R
import com.rennotor.uicore.LayoutDefinition

/**
 * Row definition of an incoming message of a thread: the incoming message layout, bound by
 * InConversationMessageItemBinder.
 */
object InConversationItemType {
    @JvmField
    val definition = LayoutDefinition(R.layout.item_conversation_message_in, InConversationMessageItemBinder)
}
