/*
 * Account event carrying one PlanningDay from the user planning API response; the constructor
 * passes day to Intrinsics.l before storing it.
 */
package com.rennotor.ringover.ui.account;

import com.rennotor.appcore.network.RingoverApiResponse;

import e7.Intrinsics;

public final class PlanningDayEvent extends AccountEvent {
    public final RingoverApiResponse.UserPlanningResponse.PlanningDay day;

    public PlanningDayEvent(RingoverApiResponse.UserPlanningResponse.PlanningDay day) {
        super();
        Intrinsics.l(day, "day");
        this.day = day;
    }

}
