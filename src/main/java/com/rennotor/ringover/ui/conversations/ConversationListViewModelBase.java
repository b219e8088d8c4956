/*
 * Abstract ViewModel contract for a conversation list screen. Subclasses supply LiveData for
 * state, conversations and loading, along with an effect, a view marker and a media ViewModel.
 * They also handle the paging, refresh, search, filter, new-conversation, lifecycle and
 * mark-all-read commands. The contract defines no behavior and no order of calls.
 */
package com.rennotor.ringover.ui.conversations;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.conversations.components.ConversationEffect;
import com.rennotor.ringover.ui.conversations.components.ConversationViewMarker;
import com.rennotor.ringover.ui.conversations.components.MediaViewModel;

public abstract class ConversationListViewModelBase extends ViewModel {
    public abstract void refresh();

    public abstract void loadMore();

    public abstract void onSearchClicked();

    public abstract void onFiltersClicked();

    public abstract void onNewConversation();

    public abstract void onStart();

    public abstract LiveData getState();

    public abstract ConversationEffect getEffect();

    public abstract ConversationViewMarker getViewMarker();

    public abstract MediaViewModel getMediaViewModel();

    public abstract LiveData getConversations();

    public abstract LiveData getLoading();

    /**
     * conversationId is a boxed Long, so the language lets callers pass null; the contract sets no
     * rule on which identifiers must be present.
     */
    public abstract void init(MeViewModel meViewModel, Long conversationId, String number, String conversationUuid);

    public abstract void onStop();

    public abstract void markAllAsRead();

    public abstract void onScrolledToTop();
}
