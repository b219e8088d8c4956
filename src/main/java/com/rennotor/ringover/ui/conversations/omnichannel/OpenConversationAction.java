package com.rennotor.ringover.ui.conversations.omnichannel;

/**
 * Asks the screen to open the details of the channel conversation uuId.
 */
public final class OpenConversationAction extends ConversationEvent {
    public final String channel;
    public final String uuId;

    public OpenConversationAction(String channel, String uuId) {
        this.channel = channel;
        this.uuId = uuId;
    }
}
