/*
 * Holds a ConversationMessagesActivity and a ConversationState together as one value. Both fields
 * are set once in the constructor and cannot change afterwards.
 */
package com.rennotor.ringover.ui.conversations;

public final class ActivityActionPair {
    public final ConversationMessagesActivity activity;
    public final ConversationState action;

    public ActivityActionPair(ConversationMessagesActivity conversationMessagesActivity, ConversationState conversationState) {
        this.activity = conversationMessagesActivity;
        this.action = conversationState;
    }
}
