/*
 * Back-reference to a CallLogsSearchBottomSheet, given to both its search child and its dialer
 * child.
 */
package com.rennotor.ringover.ui.calllogs;

public final class SearchSheetRef {
    public final CallLogsSearchBottomSheet sheet;

    public SearchSheetRef(CallLogsSearchBottomSheet callLogsSearchBottomSheet) {
        this.sheet = callLogsSearchBottomSheet;
    }
}
