/*
 * Holds one shared layout definition, created once when the class initialises, that pairs the
 * email-message item layout resource with ConversationEmailMessageItemDef1.INSTANCE.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

import org.koin.core.component.KoinComponent;

public abstract class ConversationEmailItemTypes implements KoinComponent {

    public static final LayoutDefinition emailMessageItemType;

    static {
        emailMessageItemType = new LayoutDefinition(R.layout.item_conversation_channel_email_message, ConversationEmailMessageItemDef1.INSTANCE);
    }
}
