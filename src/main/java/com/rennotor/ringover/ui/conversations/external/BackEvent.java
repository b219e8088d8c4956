/*
 * Singleton event posted when the user asks to leave the screen.
 */
package com.rennotor.ringover.ui.conversations.external;

public final class BackEvent extends ExternalConversationsBase {
    
    public static final BackEvent INSTANCE = new BackEvent();
}
