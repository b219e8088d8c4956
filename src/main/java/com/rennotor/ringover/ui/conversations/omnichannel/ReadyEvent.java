/*
 * Singleton ConversationEvent that marks the ready state, shared through INSTANCE.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

public final class ReadyEvent extends ConversationEvent {
    public static final ReadyEvent INSTANCE = new ReadyEvent();
}
