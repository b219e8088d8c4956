/*
 * Event carrying a readable failure message for the new-conversation screen.
 */
package com.rennotor.ringover.ui.conversations.external;

public final class ErrorEvent extends ExternalConversationsBase {

    public final String message;

    public ErrorEvent(String message) {
        this.message = message;
    }
}
