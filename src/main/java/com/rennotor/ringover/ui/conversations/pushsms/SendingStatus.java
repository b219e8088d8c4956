package com.rennotor.ringover.ui.conversations.pushsms;

/**
 * Singleton state for a send in progress, shared by every use.
 */
public final class SendingStatus extends PushSmsState {
    public static final SendingStatus INSTANCE = new SendingStatus();
}
