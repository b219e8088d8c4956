/*
 * Immutable snapshot the working-hours screen publishes: whether the schedule is enabled and the
 * ordered list of DayItem rows. The constructor takes the list first and the flag second. equals
 * compares the flag directly and the list with Kotlin's null-safe areEqual.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class WorkingHoursState2 {

    public final boolean isWorkingHoursScheduleEnabled;
    public final List dayItems;

    public WorkingHoursState2(ArrayList arrayList, boolean z) {
        this.isWorkingHoursScheduleEnabled = z;
        this.dayItems = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkingHoursState2)) {
            return false;
        }
        WorkingHoursState2 workingHoursState = (WorkingHoursState2) obj;
        if (this.isWorkingHoursScheduleEnabled != workingHoursState.isWorkingHoursScheduleEnabled || !Intrinsics.areEqual(this.dayItems, workingHoursState.dayItems)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean z = this.isWorkingHoursScheduleEnabled;
        int i = 0;
        if (z) {
            i = 1;
        }
        // The flag counts as 1 or 0 and is multiplied by 31; for example, enabled with an empty
        // list gives 31 + 1 = 32, since an empty list hashes to 1.
        int i2 = i * 31;
        return this.dayItems.hashCode() + i2;
    }

    @Override
    public final String toString() {
        return "State(isWorkingHoursScheduleEnabled=" + this.isWorkingHoursScheduleEnabled + ", dayItems=" + this.dayItems + ")";
    }
}
