/*
 * Binds one row per slot. Start and end minutes become instants from the epoch, are formatted with
 * the fragment's time format and are joined by " - ". Under a UTC 24-hour format, 540 and 1020
 * read as 09:00 - 17:00.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import android.view.View;
import android.widget.TextView;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Binds one slot row: its start and end (minutes since midnight) as times; a click edits the slot. */
public final class WorkingHoursForDaySettingsFragment$onViewCreated$1$4 implements Function2<View, ScheduleItem, Unit> {
    private final WorkingHoursForDayFragment fragment;

    public WorkingHoursForDaySettingsFragment$onViewCreated$1$4(WorkingHoursForDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View row, ScheduleItem item) {
        // The long factor keeps the product in long range: 540 minutes gives 32,400,000 ms, which
        // is 09:00 on the epoch day.
        String start = fragment.timeFormat.format(new Date(item.start * 60000L));
        String end = fragment.timeFormat.format(new Date(item.end * 60000L));
        ((TextView) row).setText(start + " - " + end);
        // The handler is given again on every bind, and its lambda calls the slot's onClickItem
        // only when one is set.
        android.view.c_2.l(row, view -> {
            if (item.onClickItem != null) {
                item.onClickItem.invoke();
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
