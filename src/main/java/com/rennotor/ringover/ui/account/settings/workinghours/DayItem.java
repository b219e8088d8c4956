/*
 * Row data for one weekday: a display name, its list of ScheduleItem2 entries and a no-argument
 * click action, built by the settings view model's createDayItem. equals and hashCode cover all
 * three fields, and equals uses Kotlin's null-safe areEqual. Two rows with the same text and
 * schedules therefore still differ when their click actions are not equal by their own equals.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import android.support.v4.media.c_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DayItem {

    public final String day;
    public final List schedules;
    public final Function0 onClickItem;

    public DayItem(String str, ArrayList arrayList, Function0 clickAction) {
        this.day = str;
        this.schedules = arrayList;
        this.onClickItem = clickAction;
    }

    @Override
    public final int hashCode() {
        int b10 = c_2.b(this.schedules, this.day.hashCode() * 31, 31);
        Function0 clickAction = this.onClickItem;
        // A null click action adds 0 to the hash, and in equals it matches only another null
        // action.
        return b10 + (clickAction == null ? 0 : clickAction.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayItem)) {
            return false;
        }
        DayItem dayItem = (DayItem) obj;
        if (!Intrinsics.areEqual(this.day, dayItem.day) || !Intrinsics.areEqual(this.schedules, dayItem.schedules) || !Intrinsics.areEqual(this.onClickItem, dayItem.onClickItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "DayItem(day=" + this.day + ", schedules=" + this.schedules + ", onClickItem=" + this.onClickItem + ")";
    }
}
