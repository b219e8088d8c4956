/*
 * Stateless action with one shared instance, created at class initialization.
 */
package com.rennotor.ringover.ui.conversations;

public final class OnRefresh extends ConversationAction2 {
    public static final OnRefresh INSTANCE;

    static {
        INSTANCE = new OnRefresh();
    }
}
