/*
 * Holds one WorkingHoursForDayFragment so it can be passed around as a single value.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

public final class ScheduleWrapper {
    public final WorkingHoursForDayFragment fragment;

    public ScheduleWrapper(WorkingHoursForDayFragment fragment) {
        this.fragment = fragment;
    }
}
