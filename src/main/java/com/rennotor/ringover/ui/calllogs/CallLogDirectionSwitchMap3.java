/*
 * Holds a second, identical table from CallLogDirection ordinal to case number: Inbound gives 1,
 * Outbound gives 2 and every other slot stays 0.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class CallLogDirectionSwitchMap3 {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogDirection;

    static {
        // Sized by values().length, so every ordinal present at runtime is a valid index.
        int[] is = new int[RingoverApiResponse.CallLogResponse.CallLogDirection.values().length];
        try {
            is[RingoverApiResponse.CallLogResponse.CallLogDirection.Inbound.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RingoverApiResponse.CallLogResponse.CallLogDirection.Outbound.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogDirection = is;
    }
}
