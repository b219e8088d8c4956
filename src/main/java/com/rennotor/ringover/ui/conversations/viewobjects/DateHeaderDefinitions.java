/*
 * Declares the layout definition for conversation date headers, pairing the date-header layout
 * with its renderer in a shared static field.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

public abstract class DateHeaderDefinitions {
   public static final LayoutDefinition dateHeaderDefinition;

   static {
      dateHeaderDefinition = new LayoutDefinition(R.layout.item_date_header, DateHeaderConversationItemRenderer.INSTANCE);
   }
}
