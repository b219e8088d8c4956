/*
 * A ConversationEvent that carries one message uuid; construction throws if the uuid is null.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import e7.Intrinsics;

public final class MessageUuidEvent extends ConversationEvent {
    public final String messageUuid;

    public MessageUuidEvent(String str) {
        Intrinsics.checkNotNullParameter(str, "messageUuId");
        this.messageUuid = str;
    }
}
