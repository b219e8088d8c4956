/*
 * Stateless action with one shared instance, created at class initialization.
 */
package com.rennotor.ringover.ui.conversations;

public final class OnRetry extends ConversationAction2 {
    public static final OnRetry INSTANCE;

    static {
        INSTANCE = new OnRetry();
    }
}
