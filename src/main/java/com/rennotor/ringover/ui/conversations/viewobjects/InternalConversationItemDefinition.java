/*
 * Holds shared resources for internal conversation rows: a bold typeface, a regular typeface, and
 * the conversation row layout paired with InternalConversationItemRenderer, all created in the
 * static initializer.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import android.graphics.Typeface;

import com.rennotor.ringover.MainApplication;
import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

import fonts.FontResolver;
import utils.ToastUtils;

import java.lang.ref.WeakReference;

public abstract class InternalConversationItemDefinition {
   public static final Typeface boldTypeface;
   public static final Typeface regularTypeface;
   public static final LayoutDefinition conversationItem;

   static {
      WeakReference reference = MainApplication.currentActivity;
      // Both fonts are resolved once, when the class is first initialised, from the context
      // ToastUtils returns at that moment, and every reader then shares them.
      boldTypeface = FontResolver.getFont(ToastUtils.getContext(), R.font.opensansbold);
      regularTypeface = FontResolver.getFont(ToastUtils.getContext(), R.font.opensansregular);
      conversationItem = new LayoutDefinition(R.layout.item_conversation, InternalConversationItemRenderer.INSTANCE);
   }
}
