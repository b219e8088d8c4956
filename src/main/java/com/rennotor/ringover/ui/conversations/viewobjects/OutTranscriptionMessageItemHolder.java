/*
 * Holds one shared layout definition pairing the item_conversation_message_out layout with
 * OutTranscriptionMessageItemRenderer's INSTANCE; the holder also implements KoinComponent.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

import org.koin.core.component.KoinComponent;

public abstract class OutTranscriptionMessageItemHolder implements KoinComponent {
    public static final LayoutDefinition outTranscriptionItem = new LayoutDefinition(R.layout.item_conversation_message_out, OutTranscriptionMessageItemRenderer.INSTANCE);
}
