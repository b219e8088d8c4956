/*
 * Snapshot posted to the screen: the localized day title and the schedule rows built for that day,
 * compared by value so two equal snapshots match.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import e7.t0_2;

import java.util.ArrayList;
import java.util.List;

public final class State {
    public final String day;
    public final List scheduleItems;

    public State(String day, ArrayList scheduleItems) {
        this.day = day;
        this.scheduleItems = scheduleItems;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof State)) {
            return false;
        }
        State state = (State) obj;
        if (!t0_2.b(this.day, state.day)) {
            return false;
        }
        if (!t0_2.b(this.scheduleItems, state.scheduleItems)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences both fields directly, so a State with a null day or a
        // null list throws here.
        return (this.day.hashCode() * 31) + this.scheduleItems.hashCode();
    }

    @Override
    public final String toString() {
        return "State(day=" + this.day + ", scheduleItems=" + this.scheduleItems + ")";
    }
}
