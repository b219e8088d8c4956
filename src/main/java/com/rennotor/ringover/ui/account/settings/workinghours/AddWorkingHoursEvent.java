/*
 * Event asking the screen to add working hours for a day; start and end are boxed so they can be
 * null, as onAddWorkingHoursClicked sends them.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import com.rennotor.appcore.network.RingoverApiResponse;

public final class AddWorkingHoursEvent extends WorkingHoursForDayEvent {
    public final Integer end;
    public final RingoverApiResponse.UserPlanningResponse.PlanningDay day;
    public final Integer start;

    public AddWorkingHoursEvent(RingoverApiResponse.UserPlanningResponse.PlanningDay day, Integer start, Integer end) {
        this.day = day;
        this.start = start;
        this.end = end;
    }
}
