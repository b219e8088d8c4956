package com.rennotor.ringover.ui.conversations.components;

import androidx.lifecycle.LiveData;

/**
 * The push SMS list as its view binds it (PushSmsViewVMImpl): the messages, the loading flag, the
 * errors and a fresh load.
 */
public interface ConversationsAction {
    LiveData<ConversationsState> conversationsData();

    LiveData<Boolean> loadingData();

    LiveData<Throwable> errorData();

    /** A message to show (InfoState) or a push SMS thread to open (UuidState). */
    LiveData<ActionState> actionData();

    void updateState();
}
