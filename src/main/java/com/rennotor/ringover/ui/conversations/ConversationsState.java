package com.rennotor.ringover.ui.conversations;

/**
 * Asks the screen to let the user choose the number to call from.
 */
public final class ConversationsState extends UiEvent {
    public static final ConversationsState INSTANCE = new ConversationsState();

    private ConversationsState() {
    }
}
