package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

/**
 * Maps direction ordinals to 1 for Inbound and 2 for Outbound; any other direction stays 0.
 */
public abstract class CallLogDirectionSwitchMap {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogDirection;

    static {
        int[] directionMap = new int[RingoverApiResponse.CallLogResponse.CallLogDirection.values().length];
        try {
            directionMap[RingoverApiResponse.CallLogResponse.CallLogDirection.Inbound.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directionMap[RingoverApiResponse.CallLogResponse.CallLogDirection.Outbound.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogDirection = directionMap;
    }
}
