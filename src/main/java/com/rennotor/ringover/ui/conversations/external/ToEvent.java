/*
 * Singleton event posted when the user taps the recipient field.
 */
package com.rennotor.ringover.ui.conversations.external;

public final class ToEvent extends ExternalConversationsBase {
    
    public static final ToEvent INSTANCE = new ToEvent();
}
