/*
 * Keeps a final reference to the filters activity it was built with.
 */
package com.rennotor.ringover.ui.calllogs;

public final class CallLogsFiltersHolder {

    public final CallLogsFiltersActivity activity;

    public CallLogsFiltersHolder(CallLogsFiltersActivity callLogsFiltersActivity) {
        this.activity = callLogsFiltersActivity;
    }
}
