/*
 * Resolves the bold and regular typefaces and the conversation item layout definition once, when
 * the class is first loaded.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import android.graphics.Typeface;

import com.rennotor.ringover.MainApplication;
import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

import fonts.FontResolver;
import utils.ToastUtils;

import java.lang.ref.WeakReference;

public abstract class ConversationViewConstants {
    public static final LayoutDefinition conversationItem;
    public static final Typeface boldTypeface;
    public static final Typeface regularTypeface;

    static {
        WeakReference reference = MainApplication.currentActivity;
        // Runs during static initialisation, so ToastUtils.getContext() must already return a
        // usable context before anything first touches this class.
        boldTypeface = FontResolver.getFont(ToastUtils.getContext(), R.font.opensansbold);
        regularTypeface = FontResolver.getFont(ToastUtils.getContext(), R.font.opensansregular);
        conversationItem = new LayoutDefinition(R.layout.item_conversation, ChannelConversationItemDef1.INSTANCE);
    }
}
