/*
 * Builds a table that turns each CallLogStar constant's ordinal into a case number from 1 to 5,
 * for switches over that enum.
 */
package com.rennotor.ringover.ui.components;

import com.rennotor.appcore.network.RingoverApiResponse;

// Ordinal lookup table used by switches over CallLogStar.
public abstract class CallLogStarSwitchMap {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogStar;

    static {
        // The table is sized by values().length, so every ordinal is a valid index, and any
        // constant not assigned below keeps 0.
        int[] is = new int[RingoverApiResponse.CallLogResponse.CallLogStar.values().length];
        // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
        // leaves only its own slot at 0.
        try {
            is[RingoverApiResponse.CallLogResponse.CallLogStar.Star1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RingoverApiResponse.CallLogResponse.CallLogStar.Star2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RingoverApiResponse.CallLogResponse.CallLogStar.Star3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RingoverApiResponse.CallLogResponse.CallLogStar.Warning.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[RingoverApiResponse.CallLogResponse.CallLogStar.Check.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$CallLogResponse$CallLogStar = is;
    }
}
