/*
 * Lookup table from a conversation type's ordinal to a fixed branch number: Internal gives 1,
 * External 2, Collaborative 3, and any other constant 0.
 */
package com.rennotor.ringover.ui.conversations;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class ConversationTypeMapping {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ConversationResponse$ConversationType;

    // Maps each conversation type's ordinal to its switch branch index.
    static {
        // Sized from the enum's constant count at run time, so indexing by any ordinal stays in
        // bounds.
        int[] iArr = new int[RingoverApiResponse.ConversationResponse.ConversationType.values().length];
        // Each entry sits in its own try, so a constant missing at run time leaves only its slot
        // at 0 instead of failing class setup.
        try {
            iArr[RingoverApiResponse.ConversationResponse.ConversationType.Internal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RingoverApiResponse.ConversationResponse.ConversationType.External.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RingoverApiResponse.ConversationResponse.ConversationType.Collaborative.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ConversationResponse$ConversationType = iArr;
    }
}
