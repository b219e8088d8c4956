/*
 * Assigns each PlanningDay constant a fixed number, from Monday = 1 through Sunday = 7, indexed by
 * the constant's ordinal, so code can branch on a day with a plain int. The table is built once,
 * when the class is first initialized, and is then shared through the public static array. A
 * constant not listed below keeps the default 0.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import com.rennotor.appcore.network.RingoverApiResponse;

public abstract class PlanningDayOrdinalMap {
    public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$UserPlanningResponse$PlanningDay;

    static {
        // Sized from values() at run time, so every ordinal of the enum as loaded has a slot, even
        // one not listed here.
        int[] map = new int[RingoverApiResponse.UserPlanningResponse.PlanningDay.values().length];
        // Each entry has its own try, so a constant absent at run time throws NoSuchFieldError
        // only for its own entry; that slot stays 0 and the rest are still filled.
        try {
            map[RingoverApiResponse.UserPlanningResponse.PlanningDay.Monday.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RingoverApiResponse.UserPlanningResponse.PlanningDay.Tuesday.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[RingoverApiResponse.UserPlanningResponse.PlanningDay.Wednesday.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[RingoverApiResponse.UserPlanningResponse.PlanningDay.Thursday.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[RingoverApiResponse.UserPlanningResponse.PlanningDay.Friday.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[RingoverApiResponse.UserPlanningResponse.PlanningDay.Saturday.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[RingoverApiResponse.UserPlanningResponse.PlanningDay.Sunday.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$UserPlanningResponse$PlanningDay = map;
    }
}
