/*
 * Builds a table indexed by CallLogDirection ordinal that maps Inbound to 1 and Outbound to 2, so
 * a switch can branch on fixed numbers; the slots of other constants stay 0.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class CallLogDirectionOrdinalMap {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogDirection;

    static {
        int[] is = new int[RingoverApiResponse.CallLogResponse.CallLogDirection.values().length];
        try {
            // A NoSuchFieldError leaves the slot at 0 instead of failing class setup.
            is[RingoverApiResponse.CallLogResponse.CallLogDirection.Inbound.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RingoverApiResponse.CallLogResponse.CallLogDirection.Outbound.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogDirection = is;
    }
}
