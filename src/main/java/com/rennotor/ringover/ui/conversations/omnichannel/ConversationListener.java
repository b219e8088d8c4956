/*
 * Four callbacks that each receive a single string; implementers decide how clicks and long clicks
 * on messages and conversations are handled.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

/**
 * What a thread screen does with the action picked in the message actions sheet; each action is
 * given the message's uuid (the long click on a conversation action gives the message text).
 */
public interface ConversationListener {
    void onMessageClick(String messageUuid);

    void onMessageLongClick(String messageUuid);

    void onConversationClick(String messageUuid);

    void onConversationLongClick(String messageUuid);
}
