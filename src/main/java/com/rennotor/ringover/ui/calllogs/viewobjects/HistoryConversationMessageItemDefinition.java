/*
 * Pairs the conversation-message history layout with the external conversation-message binding in
 * one shared static definition.
 */
package com.rennotor.ringover.ui.calllogs.viewobjects;

import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

public abstract class HistoryConversationMessageItemDefinition {
    public static final LayoutDefinition definition = new LayoutDefinition(R.layout.item_history_conversation_message, HistoryExternalConversationMessageItemBinding.INSTANCE);
}
