/*
 * Publishes one shared layout definition pairing the backend notification message layout with the
 * INSTANCE object of BackendNotificationConversationMessageItemDef1.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

public abstract class BackendNotificationViewObjects {
    public static final LayoutDefinition backendNotificationItem = new LayoutDefinition(R.layout.item_conversation_message_backend_notification, BackendNotificationConversationMessageItemDef1.INSTANCE);
}
