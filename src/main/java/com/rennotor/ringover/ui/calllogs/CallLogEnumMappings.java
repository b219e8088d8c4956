/*
 * Builds three lookup tables, for CallLogStar, CallLogDirection and CallLogProcessedType, that
 * turn an enum constant's ordinal into a switch case number starting at 1. Each array is sized
 * from the enum's values() length, so every ordinal is a valid index. Any constant that is not
 * listed keeps the default 0, which falls to a switch's default branch. Each assignment sits in
 * its own try, so a constant missing at runtime leaves just that slot at 0 and the others still
 * fill.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class CallLogEnumMappings {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogStar;
    /**
     * Outbound is 1 and Inbound 2 here, the reverse of CallLogDirectionMappings, so a switch must
     * read the table from its own class: Inbound gives 2 here but 1 there.
     */
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogDirection;
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogProcessedType;

    static {
        // Case numbers follow this listing: Null 1, Star1 2, Star2 3, Star3 4, Warning 5, Check 6;
        // an added star constant would read 0.
        int[] iArr = new int[RingoverApiResponse.CallLogResponse.CallLogStar.values().length];
        try {
            iArr[RingoverApiResponse.CallLogResponse.CallLogStar.Null.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RingoverApiResponse.CallLogResponse.CallLogStar.Star1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RingoverApiResponse.CallLogResponse.CallLogStar.Star2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RingoverApiResponse.CallLogResponse.CallLogStar.Star3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RingoverApiResponse.CallLogResponse.CallLogStar.Warning.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RingoverApiResponse.CallLogResponse.CallLogStar.Check.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogStar = iArr;
        int[] iArr2 = new int[RingoverApiResponse.CallLogResponse.CallLogDirection.values().length];
        try {
            iArr2[RingoverApiResponse.CallLogResponse.CallLogDirection.Outbound.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[RingoverApiResponse.CallLogResponse.CallLogDirection.Inbound.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogDirection = iArr2;
        // Call, Sms, Email and Avoid get 1 to 4 from their order in this block, independent of
        // where they sit among the enum's ordinals.
        int[] iArr3 = new int[RingoverApiResponse.CallLogResponse.CallLogProcessedType.values().length];
        try {
            iArr3[RingoverApiResponse.CallLogResponse.CallLogProcessedType.Call.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[RingoverApiResponse.CallLogResponse.CallLogProcessedType.Sms.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[RingoverApiResponse.CallLogResponse.CallLogProcessedType.Email.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[RingoverApiResponse.CallLogResponse.CallLogProcessedType.Avoid.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogProcessedType = iArr3;
    }
}
