package com.rennotor.ringover.ui.account.settings.workinghours;

/**
 * Immutable pair of start and end numbers for one schedule entry, filled from a planning response
 * by createDayItem. Equality compares both fields, and the hash is start × 31 + end, so start 540
 * and end 1020 give 16740 + 1020 = 17760.
 */
public final class ScheduleItem2 {

    public final int start;
    public final int end;

    public ScheduleItem2(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleItem2)) {
            return false;
        }
        ScheduleItem2 scheduleItem = (ScheduleItem2) obj;
        if (this.start != scheduleItem.start || this.end != scheduleItem.end) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        return "ScheduleItem(start=" + this.start + ", end=" + this.end + ")";
    }
}
