/*
 * Builds a lookup table from ChannelMessageType ordinal to a small case number: NewMessage gives
 * 1, DeleteMessage gives 2, and every other constant gives 0.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

import com.rennotor.ringover.ui.models.ReceiveChannelMessage;

public abstract class ChannelMessageTypeMapping {

    public static final int[] $SwitchMap$com$rennotor$ringover$ui$models$ReceiveChannelMessage$ChannelMessageType;

    static {
        int[] is = new int[ReceiveChannelMessage.ChannelMessageType.values().length];
        // Each entry sits in its own try, so a constant missing at runtime leaves its slot at 0
        // instead of failing class setup.
        try {
            is[ReceiveChannelMessage.ChannelMessageType.NewMessage.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ReceiveChannelMessage.ChannelMessageType.DeleteMessage.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$ringover$ui$models$ReceiveChannelMessage$ChannelMessageType = is;
    }
}
