/*
 * Maps each ConversationType ordinal to a switch case number, with Collaborative set to 1 and
 * every other entry left at 0.
 */
package com.rennotor.ringover.ui.conversations.components;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class ConversationTypeSwitchMap {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ConversationResponse$ConversationType;

    static {
        int[] switchMap = new int[RingoverApiResponse.ConversationResponse.ConversationType.values().length];
        // If the constant is missing at run time, its entry stays 0 and loading the class still
        // succeeds.
        try {
            switchMap[RingoverApiResponse.ConversationResponse.ConversationType.Collaborative.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ConversationResponse$ConversationType = switchMap;
    }
}
