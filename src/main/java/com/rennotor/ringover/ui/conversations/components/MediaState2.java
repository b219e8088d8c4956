package com.rennotor.ringover.ui.conversations.components;

import androidx.lifecycle.LiveData;

/**
 * The external conversation list as its view binds it (ExternalConversationViewVMImpl): the list
 * state, the paging state (an error or a conversation to open), the loading flag and a fresh load.
 */
public interface MediaState2 {
    LiveData getConversationsLiveData();

    LiveData getPagingLiveData();

    LiveData getErrorLiveData();

    void loadConversationsFromCache();
}
