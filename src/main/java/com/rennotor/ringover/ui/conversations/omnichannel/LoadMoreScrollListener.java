/*
 * Scroll listener that asks the messages activity's view model for the next page whenever the
 * first visible item is position 0. It also drives the initialized flag that GlobalLayoutCallback
 * reads. Every scroll change clears the flag and a page request sets it again, so the layout
 * listener skips its jump to the last item only right after a request.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.Loggers;

import com.rennotor.ringover.ui.account.NavigationIntentFactory;

import app.binding.ConversationMessagesBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreScrollListener implements View.OnScrollChangeListener {
    public final ChannelConversationMessagesActivity activity;

    public LoadMoreScrollListener(ChannelConversationMessagesActivity channelConversationMessagesActivity) {
        this.activity = channelConversationMessagesActivity;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        NavigationIntentFactory navigationIntentFactory = ChannelConversationMessagesActivity.companion;
        ChannelConversationMessagesActivity channelConversationMessagesActivity = this.activity;
        // The check fails at once if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(channelConversationMessagesActivity, "this$0");
        ConversationMessagesBinding messagesBinding = channelConversationMessagesActivity.binding;
        if (messagesBinding != null) {
            RecyclerView.LayoutManager layoutManager = messagesBinding.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // Assumes a LinearLayoutManager; any other type throws ClassCastException. With no
                // layout manager nothing happens, not even clearing the flag. An empty list
                // reports -1 (NO_POSITION), which loads nothing.
                int firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                channelConversationMessagesActivity.initialized = false;
                if (firstPosition == 0) {
                    Loggers.multiLogger.log("recyclerView => fist element list, load more !");
                    // This runs on every scroll change that ends with position 0 visible, not only
                    // the first one.
                    channelConversationMessagesActivity.getViewModel().loadNextPaging();
                    channelConversationMessagesActivity.initialized = true;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
