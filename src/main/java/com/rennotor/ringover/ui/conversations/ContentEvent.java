/*
 * A ConversationEvent with no fields, used through one shared instance.
 */
package com.rennotor.ringover.ui.conversations;

public final class ContentEvent extends ConversationEvent {
    public static final ContentEvent instance = new ContentEvent();
}
