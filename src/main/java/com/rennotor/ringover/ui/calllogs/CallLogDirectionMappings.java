/*
 * Lookup table from a CallLogDirection ordinal to a switch case number: Inbound gives 1, Outbound
 * gives 2, and any other constant gives the array default 0.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class CallLogDirectionMappings {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogDirection;

    static {
        int[] iArr = new int[RingoverApiResponse.CallLogResponse.CallLogDirection.values().length];
        try {
            iArr[RingoverApiResponse.CallLogResponse.CallLogDirection.Inbound.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RingoverApiResponse.CallLogResponse.CallLogDirection.Outbound.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogDirection = iArr;
    }
}
