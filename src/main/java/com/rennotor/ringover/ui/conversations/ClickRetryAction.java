/*
 * Stateless conversation event for a retry click, shared through INSTANCE.
 */
package com.rennotor.ringover.ui.conversations;

public final class ClickRetryAction extends ConversationEvent {
    public static final ClickRetryAction INSTANCE = new ClickRetryAction();
}
