/*
 * Global layout listener for the conversation message list. While the activity's
 * autoScrollDisabled flag is set, it does nothing and stays registered, so it runs again on later
 * layouts. Once the flag is clear, the next layout unregisters it and jumps the list to its last
 * item.
 */
package com.rennotor.ringover.ui.conversations;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConversationMessagesBinding;

/**
 * Scrolls the message list to its last item after layout.
 */
public final class ScrollToBottomListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ConversationMessagesActivity activity;

    public ScrollToBottomListener(ConversationMessagesActivity conversationMessagesActivity) {
        this.activity = conversationMessagesActivity;
    }

    @Override
    public final void onGlobalLayout() {
        if (!this.activity.autoScrollDisabled) {
            ConversationMessagesBinding conversationMessagesBinding = this.activity.binding;
            // Unregistering makes the scroll happen once. Otherwise every later layout pass would
            // pull the list back to the bottom.
            conversationMessagesBinding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ConversationMessagesBinding conversationMessagesBinding2 = this.activity.binding;
            RecyclerView.Adapter adapter = conversationMessagesBinding2.recyclerView.getAdapter();
            // A missing adapter gives -1, which the next check treats the same as an empty list.
            Integer count = adapter != null ? adapter.getItemCount() : -1;
            // Only a positive count passes. Example: a count of 12 keeps 12 and scrolls to
            // position 11. A count of 0 or -1 gives null, and no scroll happens.
            Number number = ((count.intValue() > 0 ? 1 : 0) != 0) ? count : null;
            if (number != null) {
                ConversationMessagesBinding conversationMessagesBinding3 = this.activity.binding;
                RecyclerView recyclerView = conversationMessagesBinding3.recyclerView;
                // The position passed is the last index, one less than the count.
                recyclerView.scrollToPosition(number.intValue() - 1);
            }
        }
    }
}
