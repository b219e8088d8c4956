/*
 * Field-less ConversationEvent, always reached through its single shared instance.
 */
package com.rennotor.ringover.ui.conversations;

public final class RefreshEvent extends ConversationEvent {
    public static final RefreshEvent instance = new RefreshEvent();
}
