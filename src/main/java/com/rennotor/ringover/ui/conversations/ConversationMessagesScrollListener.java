/*
 * Watches scroll changes on the messages list. Whenever the first visible row is position 0, it
 * asks the activity's view model for the next page and sets the activity's initialized flag; any
 * other position clears that flag.
 */
package com.rennotor.ringover.ui.conversations;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ConversationMessagesBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationMessagesScrollListener implements View.OnScrollChangeListener {
    public final ConversationMessagesActivity activity;

    public ConversationMessagesScrollListener(ConversationMessagesActivity conversationMessagesActivity) {
        this.activity = conversationMessagesActivity;
    }

    @Override
    public final void onScrollChange(View view, int n, int n2, int n3, int n4) {
        RecyclerView.LayoutManager layoutManager;
        int n5 = ConversationMessagesActivity.DEFAULT_VALUE;
        ConversationMessagesActivity conversationMessagesActivity = this.activity;
        Intrinsics.checkNotNullParameter(conversationMessagesActivity, "this$0");
        ConversationMessagesBinding messagesBinding = conversationMessagesActivity.binding;
        if (messagesBinding != null) {
            // The layout manager is cast to LinearLayoutManager; a null manager skips the check
            // without touching the flag.
            if ((layoutManager = messagesBinding.recyclerView.getLayoutManager()) != null) {
                // An empty list reports -1 here, so it never triggers paging.
                int n6 = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                conversationMessagesActivity.initialized = false;
                // the top of the list is reached: request older messages
                if (n6 == 0) {
                    cc.c_2.a.a("recyclerView => fist element list, load more !");
                    conversationMessagesActivity.getViewModel().loadNextPaging();
                    // Each scroll event while row 0 stays visible repeats the paging call.
                    conversationMessagesActivity.initialized = true;
                }
            }
            return;
        }
        // Reached only when the activity's binding is still null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
