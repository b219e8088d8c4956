/*
 * UI event carrying a message id as a long, set at construction.
 */
package com.rennotor.ringover.ui.conversations;

public final class OnMessageDeleted extends UiEvent {
    public final long messageId;

    public OnMessageDeleted(long l) {
        this.messageId = l;
    }

}
