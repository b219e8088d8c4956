/*
 * State holding a title and a raw message list, both stored as given without checks.
 */
package com.rennotor.ringover.ui.conversations;

import java.util.List;

public final class MessagesLoaded extends ConversationState2 {
    public final String title;
    public final List messages;

    public MessagesLoaded(String string2, List list) {
        this.title = string2;
        this.messages = list;
    }

}
