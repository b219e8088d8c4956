package com.rennotor.ringover.ui.conversations.pushsms;

/**
 * Stateless singleton event; there is one shared INSTANCE and it carries no data.
 */
public final class RetryEvent extends PushSmsEvent {
    public static final RetryEvent INSTANCE = new RetryEvent();
}
