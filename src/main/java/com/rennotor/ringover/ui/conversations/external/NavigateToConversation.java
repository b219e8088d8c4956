/*
 * ExternalConversationsBase subtype carrying one immutable long id, set at construction.
 */
package com.rennotor.ringover.ui.conversations.external;

public final class NavigateToConversation extends ExternalConversationsBase {
    public final long id;

    public NavigateToConversation(long id) {
        this.id = id;
    }
}
