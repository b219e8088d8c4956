/*
 * Handles the second pick of a custom date range. The picked day is set to 23:59:59 on a new
 * Calendar and paired with the start the caller passed in. Only kind 1 acts, and any other kind
 * drops the pick.
 */
package com.rennotor.ringover.ui.account.statistics;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.rennotor.ringover.ui.calllogs.CallLogsFiltersActivity;

import java.util.Calendar;

/**
 * End-date listener of the custom date range: the chosen day, up to its last second, becomes the
 * end of the range that starts at the given start date. Kind 1 hands the range to the call-log
 * filters.
 */
public final class CustomDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Object target;
    public final Calendar fromDate;
    public final int kind;

    public CustomDateSetListener(Object target, Calendar fromDate, int kind) {
        this.target = target;
        this.fromDate = fromDate;
        this.kind = kind;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar toDate = Calendar.getInstance();
        // DatePicker gives the month zero-based, which is what Calendar.set expects, so no
        // adjustment is needed.
        toDate.set(year, month, dayOfMonth, 23, 59, 59);
        // target is cast only for kind 1, so with kind 1 it must be a CallLogsFiltersActivity.
        if (kind == 1) {
            ((CallLogsFiltersActivity) target).getViewModel().setCustomDate(fromDate, toDate);
        }
    }
}
