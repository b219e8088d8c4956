/*
 * A ConversationEvent without fields, offered as one shared static instance.
 */
package com.rennotor.ringover.ui.conversations;

public final class LoadingEvent extends ConversationEvent {
    public static final LoadingEvent instance = new LoadingEvent();
}
