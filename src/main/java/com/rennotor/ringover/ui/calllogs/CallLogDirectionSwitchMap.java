/*
 * Builds a table indexed by CallLogDirection ordinal that maps Inbound to 1 and Outbound to 2. Any
 * other constant, and any constant absent at run time, reads 0.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class CallLogDirectionSwitchMap {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogDirection;

    static {
        // Sized by values().length so every direction's ordinal is a valid index.
        int[] directions = new int[RingoverApiResponse.CallLogResponse.CallLogDirection.values().length];
        try {
            directions[RingoverApiResponse.CallLogResponse.CallLogDirection.Inbound.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directions[RingoverApiResponse.CallLogResponse.CallLogDirection.Outbound.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogDirection = directions;
    }
}
