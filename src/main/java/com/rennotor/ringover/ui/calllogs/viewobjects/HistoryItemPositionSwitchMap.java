/*
 * Builds a switch table for the history item position enum that gives ordinals 0, 1 and 2 the case
 * numbers 1, 2 and 3.
 */
package com.rennotor.ringover.ui.calllogs.viewobjects;

public abstract class HistoryItemPositionSwitchMap {
    public static final int[] $SwitchMap$com$rennotor$ringover$ui$calllogs$viewobjects$HistoryCallItemViewObject$HistoryItemPosition;

    static {
        // Sized by the count of position values; the fixed writes below to indices 0 to 2 need at
        // least three values.
        int[] mapping = new int[HistoryCallItemViewObject.HistoryItemPosition.values().length];
        try {
            HistoryCallItemViewObject.HistoryItemPosition position = HistoryCallItemViewObject.HistoryItemPosition.Start;
            // The index is a literal and is not taken from the Start constant read above. The
            // table therefore depends only on ordinal order, not on which constant sits at each
            // index.
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            HistoryCallItemViewObject.HistoryItemPosition position = HistoryCallItemViewObject.HistoryItemPosition.Start;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            HistoryCallItemViewObject.HistoryItemPosition position = HistoryCallItemViewObject.HistoryItemPosition.Start;
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$rennotor$ringover$ui$calllogs$viewobjects$HistoryCallItemViewObject$HistoryItemPosition = mapping;
    }
}
