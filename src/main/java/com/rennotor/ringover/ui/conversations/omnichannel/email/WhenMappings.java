package com.rennotor.ringover.ui.conversations.omnichannel.email;

import com.rennotor.appcore.network.RingoverApiResponse;

/**
 * Ordinal-to-case table of the reply form's switch over the mail recipient types: the sender
 * (From) is case 1, the other To recipients case 2 and Cc case 3; Bcc stays 0 (no case).
 */
public final class WhenMappings {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ChannelConversationMailRecipientResponse$ChannelConversationMailRecipientType;

    static {
        int[] types = new int[RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType.values().length];
        types[RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType.From.ordinal()] = 1;
        types[RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType.To.ordinal()] = 2;
        types[RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType.Cc.ordinal()] = 3;
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ChannelConversationMailRecipientResponse$ChannelConversationMailRecipientType = types;
    }

    private WhenMappings() {
    }
}
