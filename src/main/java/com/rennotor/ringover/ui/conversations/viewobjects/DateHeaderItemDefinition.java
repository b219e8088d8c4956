/*
 * Pairs the date header layout resource with its renderer singleton in one LayoutDefinition
 * created when the class loads.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

public abstract class DateHeaderItemDefinition {
   public static final LayoutDefinition dateHeaderItem =
      new LayoutDefinition(R.layout.item_date_header, DateHeaderConversationMessageItemRenderer.INSTANCE);
}
