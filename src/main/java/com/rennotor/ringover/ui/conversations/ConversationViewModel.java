package com.rennotor.ringover.ui.conversations;

import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

/**
 * Contract for view models that load, search and retry a conversation's messages.
 */
public abstract class ConversationViewModel extends ViewModel {
    public abstract androidx.lifecycle.x_2 getMessages();

    public abstract void setChannel(MeViewModel meViewModel);

    public abstract void reload();

    public abstract void clearUnread();

    public abstract void retry();

    public abstract void search(String query);
}
