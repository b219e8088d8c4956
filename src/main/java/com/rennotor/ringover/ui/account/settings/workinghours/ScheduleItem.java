/*
 * Immutable row for one working-hours slot: its start and end numbers plus the action run when the
 * row is clicked, with value equality over all three fields.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import e7.t0_2;

public final class ScheduleItem {
    public final int start;
    public final int end;
    public final qa.a_2 onClickItem;

    public ScheduleItem(int start, int end, qa.a_2 onClickItem) {
        this.start = start;
        this.end = end;
        this.onClickItem = onClickItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleItem)) {
            return false;
        }
        ScheduleItem scheduleItem = (ScheduleItem) obj;
        if (this.start != scheduleItem.start) {
            return false;
        }
        if (this.end != scheduleItem.end) {
            return false;
        }
        if (!t0_2.b(this.onClickItem, scheduleItem.onClickItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-based mixing; for example start 1 and end 2 give (31 + 2) * 31 = 1023,
        // then the action's hash is added, or 0 when the action is null.
        int hashCode = ((this.start * 31) + this.end) * 31;
        qa.a_2 onClickItem = this.onClickItem;
        return hashCode + (onClickItem == null ? 0 : onClickItem.hashCode());
    }

    @Override
    public final String toString() {
        return "ScheduleItem(start=" + this.start + ", end=" + this.end + ", onClickItem=" + this.onClickItem + ")";
    }
}
