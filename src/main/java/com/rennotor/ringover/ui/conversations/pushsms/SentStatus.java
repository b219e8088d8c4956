package com.rennotor.ringover.ui.conversations.pushsms;

/**
 * Singleton state for a finished send, shared by every use.
 */
public final class SentStatus extends PushSmsState {
    public static final SentStatus INSTANCE = new SentStatus();
}
