package com.rennotor.ringover.ui.conversations.viewobjects;

import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

import org.koin.core.KoinComponent;

public abstract class OutTranscriptionMessageItemHolder implements KoinComponent {
    /**
     * Ties the outgoing message layout to the binder used for transcription items.
     */
    public static final LayoutDefinition outTranscriptionItem = new LayoutDefinition(R.layout.item_conversation_message_out, OutTranscriptionMessageItem$def$1.INSTANCE);
}
