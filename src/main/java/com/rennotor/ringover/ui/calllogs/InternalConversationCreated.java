/*
 * UI state holding only the conversation's id, which is final and read straight from the public
 * field.
 */
package com.rennotor.ringover.ui.calllogs;

/**
 * An internal conversation with the call log's team member exists; the screen opens it.
 */
public final class InternalConversationCreated extends CallLogUiState {
    public final long id;

    public InternalConversationCreated(long id) {
        this.id = id;
    }
}
