/*
 * Exposes one shared layout definition, created when the class loads, that links the conversation
 * item layout to PushSmsConversationItemRenderer.INSTANCE.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

public abstract class ConversationItemTypes {

    public static final LayoutDefinition conversationItemType = new LayoutDefinition(R.layout.item_conversation, PushSmsConversationItemRenderer.INSTANCE);
}
