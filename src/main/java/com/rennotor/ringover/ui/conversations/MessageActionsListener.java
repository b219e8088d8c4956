package com.rennotor.ringover.ui.conversations;

/**
 * What the message actions sheet acts on: the messages screen and the long-click event that opened
 * the sheet (its message and item).
 */
public final class MessageActionsListener {
    public final ConversationMessagesActivity activity;
    public final UiEvent action;

    public MessageActionsListener(ConversationMessagesActivity activity, UiEvent action) {
        this.activity = activity;
        this.action = action;
    }
}
