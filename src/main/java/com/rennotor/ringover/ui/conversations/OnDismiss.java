/*
 * Stateless action with one shared instance, created at class initialization.
 */
package com.rennotor.ringover.ui.conversations;

public final class OnDismiss extends ConversationAction2 {
    public static final OnDismiss INSTANCE;

    static {
        INSTANCE = new OnDismiss();
    }
}
