/*
 * Handles the start-date pick of a two-step date range in the call log filters screen. It builds a
 * Calendar at midnight of the chosen day and opens a second DatePickerDialog, titled with
 * R.string.to, whose earliest selectable day is that start day. The start Calendar goes with the
 * activity to a CustomDateSetListener built with 1. Cancelling the second dialog is routed to a
 * CallLogsFilterCancelListener with variant 1.
 */
package com.rennotor.ringover.ui.calllogs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.groups.AccountGroupsTag;
import com.rennotor.ringover.ui.account.statistics.CustomDateSetListener;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class CallLogDatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final CallLogsFiltersActivity activity;

    public CallLogDatePickerListener(CallLogsFiltersActivity callLogsFiltersActivity) {
        this.activity = callLogsFiltersActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i10, int i11, int i12) {
        AccountGroupsTag accountGroupsTag = CallLogsFiltersActivity.Companion;
        CallLogsFiltersActivity callLogsFiltersActivity = this.activity;
        Intrinsics.checkNotNullParameter(callLogsFiltersActivity, "this$0");
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the month arrives
        // zero-based from DatePicker, which is what Calendar expects. Fields 11, 12 and 13 zero
        // the hour, minute and second.
        Calendar calendar = Calendar.getInstance();
        calendar.set(1, i10);
        calendar.set(2, i11);
        calendar.set(5, i12);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        CustomDateSetListener customDateSetListener = new CustomDateSetListener(callLogsFiltersActivity, calendar, 1);
        // Second picker for the end date, which cannot precede the chosen start date
        DatePickerDialog datePickerDialog = new DatePickerDialog(callLogsFiltersActivity, customDateSetListener, i10, i11, i12);
        // Uses the start Calendar's millisecond time, so any day before the start day is disabled
        // in the end picker.
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        datePickerDialog.setTitle(R.string.to);
        datePickerDialog.show();
        // Dismissing the end picker without choosing calls the view model's cancelSetCustomDate,
        // so the start date alone is not kept as a range.
        datePickerDialog.setOnCancelListener(new CallLogsFilterCancelListener(callLogsFiltersActivity, 1));
    }
}
