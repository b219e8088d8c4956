/*
 * Holds one LayoutDefinition, created when the class loads, that pairs the incoming-message layout
 * resource with the transcription renderer singleton.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

import org.koin.core.component.KoinComponent;

public abstract class InTranscriptionMessageItemDefinition implements KoinComponent {
   public static final LayoutDefinition inTranscriptionItem =
      new LayoutDefinition(R.layout.item_conversation_message_in, InTranscriptionMessageItemRenderer.INSTANCE);
}
