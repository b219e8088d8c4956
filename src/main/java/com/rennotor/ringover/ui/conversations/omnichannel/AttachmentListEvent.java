/*
 * A ConversationEvent that carries a list of attachments. The list is stored exactly as passed,
 * with no copy and no null check.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import java.util.ArrayList;
import java.util.List;

public final class AttachmentListEvent extends ConversationEvent {
    public final List attachments;

    public AttachmentListEvent(ArrayList list) {
        this.attachments = list;
    }
}
