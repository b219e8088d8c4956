/*
 * A WorkingHoursState holding the schedule items loaded for display; it keeps the very list it is
 * given, so later changes to that list show through this state.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import e7.t0_2;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleItemsLoaded extends WorkingHoursState {
    public final List scheduleItems;

    public ScheduleItemsLoaded(ArrayList scheduleItems) {
        t0_2.l(scheduleItems, "scheduleItems");
        this.scheduleItems = scheduleItems;
    }
}
