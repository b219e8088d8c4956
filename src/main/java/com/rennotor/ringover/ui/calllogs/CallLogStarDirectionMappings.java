/*
 * Provides two ordinal-indexed switch tables, for CallLogDirection and CallLogStar, filled once
 * when the class initializes. The values equal those CallLogEnumMappings gives for the same enums:
 * Outbound 1 and Inbound 2, and the six star states 1 to 6 in the order Null, Star1, Star2, Star3,
 * Warning, Check. Unlisted constants read 0.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class CallLogStarDirectionMappings {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogDirection;
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogStar;

    static {
        // Sized from values().length, so indexing by any ordinal is in range, even for constants
        // added later.
        int[] iArr = new int[RingoverApiResponse.CallLogResponse.CallLogDirection.values().length];
        try {
            iArr[RingoverApiResponse.CallLogResponse.CallLogDirection.Outbound.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RingoverApiResponse.CallLogResponse.CallLogDirection.Inbound.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogDirection = iArr;
        int[] iArr2 = new int[RingoverApiResponse.CallLogResponse.CallLogStar.values().length];
        try {
            iArr2[RingoverApiResponse.CallLogResponse.CallLogStar.Null.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[RingoverApiResponse.CallLogResponse.CallLogStar.Star1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[RingoverApiResponse.CallLogResponse.CallLogStar.Star2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[RingoverApiResponse.CallLogResponse.CallLogStar.Star3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[RingoverApiResponse.CallLogResponse.CallLogStar.Warning.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[RingoverApiResponse.CallLogResponse.CallLogStar.Check.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogStar = iArr2;
    }
}
