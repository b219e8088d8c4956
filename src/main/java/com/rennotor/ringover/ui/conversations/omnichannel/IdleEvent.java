/*
 * Singleton ConversationEvent that marks the idle state; all code shares the one INSTANCE.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

public final class IdleEvent extends ConversationEvent {
    public static final IdleEvent INSTANCE = new IdleEvent();
}
