/*
 * Builds a table that maps a message direction's enum ordinal to a switch case number, so a switch
 * on the direction can index an int array. Only In gets a case number (1).
 */
package com.rennotor.ringover.ui.calllogs.viewobjects;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class ConversationMessageDirectionSwitchMap {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ConversationMessageResponse$ConversationMessageDirection;

    static {
        // Sized by the current count of direction values, so any direction not set below stays 0,
        // meaning no matching case.
        int[] mapping = new int[RingoverApiResponse.ConversationMessageResponse.ConversationMessageDirection.values().length];
        try {
            mapping[RingoverApiResponse.ConversationMessageResponse.ConversationMessageDirection.In.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ConversationMessageResponse$ConversationMessageDirection = mapping;
    }
}
