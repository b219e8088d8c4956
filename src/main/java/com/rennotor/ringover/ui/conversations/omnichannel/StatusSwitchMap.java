/*
 * Lookup table from each ChannelConversationsStatus ordinal to a switch case number: Inactive maps
 * to 1 and every other status keeps 0.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ChannelConversationResponse$ChannelConversationsStatus;

    static {
        int[] map = new int[RingoverApiResponse.ChannelConversationResponse.ChannelConversationsStatus.values().length];
        // NoSuchFieldError is swallowed so that, if Inactive is absent from the enum at run time,
        // the table stays all zeros instead of failing class initialisation.
        try {
            map[RingoverApiResponse.ChannelConversationResponse.ChannelConversationsStatus.Inactive.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ChannelConversationResponse$ChannelConversationsStatus = map;
    }
}
