/*
 * The view reads three LiveData streams, and getConversations is its only command back. Because
 * getConversations returns nothing, a load's results reach the view only through those streams.
 */
package com.rennotor.ringover.ui.conversations.components;

import androidx.lifecycle.LiveData;

/**
 * One channel's conversation list as its view binds it (ChannelConversationsViewModel): the list,
 * the loading flag, the actions (a message to show, a conversation to open) and a fresh load.
 */
public interface ConversationEvent {
    LiveData<ConversationsState> getConversationsLiveData();

    LiveData<Boolean> getLoadingLiveData();

    LiveData<ConversationAction> getErrorLiveData();

    /**
     * Starts a load. The list, the loading flag and any action arrive later through the three
     * streams above.
     */
    void getConversations();
}
