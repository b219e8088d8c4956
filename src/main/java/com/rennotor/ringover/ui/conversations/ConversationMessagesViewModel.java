/*
 * Declares the abstract operations a conversation screen uses: reading messages, paging,
 * attachments, clearing and sending; subclasses supply every behavior.
 */
package com.rennotor.ringover.ui.conversations;

import java.util.List;

import androidx.lifecycle.ViewModel;

public abstract class ConversationMessagesViewModel extends ViewModel {
    public abstract androidx.lifecycle.x_2 getMessages();

    public abstract void loadMore();

    public abstract void setAttachments(List attachments);

    public abstract void clearMessages();

    public abstract void sendMessage(String message);
}
