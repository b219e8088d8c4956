/*
 * UI state holding only the conversation's id, which is final and set once by the constructor.
 */
package com.rennotor.ringover.ui.calllogs;

/**
 * An external conversation with the call log's number exists; the screen opens it.
 */
public final class ExternalConversationCreated extends CallLogUiState {
    public final long id;

    public ExternalConversationCreated(long id) {
        this.id = id;
    }
}
