/*
 * Lookup table from ConversationType ordinal to a case number. Internal maps to 1 and every other
 * type stays 0.
 */
package com.rennotor.ringover.ui.conversations;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class ConversationTypeSwitchMap {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ConversationResponse$ConversationType;

    static {
        int[] ordinals = new int[RingoverApiResponse.ConversationResponse.ConversationType.values().length];
        // The catch lets class initialisation succeed when the loaded enum has no Internal
        // constant, and that slot then stays 0.
        try {
            ordinals[RingoverApiResponse.ConversationResponse.ConversationType.Internal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ConversationResponse$ConversationType = ordinals;
    }
}
