/*
 * Field-less ConversationEvent used through a single shared static instance.
 */
package com.rennotor.ringover.ui.conversations;

public final class ErrorEvent extends ConversationEvent {
    public static final ErrorEvent instance = new ErrorEvent();
}
