/*
 * A ConversationEvent that pairs a message text with its attachment list; both are stored as
 * passed.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import java.util.List;

public final class TextAttachmentsEvent extends ConversationEvent {
    public final String text;
    public final List attachments;

    public TextAttachmentsEvent(String str, List list) {
        this.text = str;
        this.attachments = list;
    }
}
