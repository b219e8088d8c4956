/*
 * Stateless conversation event, shared through a single INSTANCE.
 */
package com.rennotor.ringover.ui.conversations;

public final class ClickIdleAction extends ConversationEvent {
    public static final ClickIdleAction INSTANCE = new ClickIdleAction();
}
