/*
 * Conversation UI state holding one error message, set once at construction.
 */
package com.rennotor.ringover.ui.conversations.components;

public final class ErrorState2 extends ConversationsUiState {

    public ErrorState2(String message) {
        this.message = message;
    }

    public final String message;
}
