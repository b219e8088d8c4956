/*
 * Holds four strings for a snooze statistics row (label, icon, color and duration) as a value
 * whose equality, hash code and text form depend on all four fields.
 */
package com.rennotor.ringover.ui.account.statistics;

import e7.t0_2;

public final class StateItemSnooze {
    public final String label;
    public final String icon;
    public final String color;
    public final String duration;

    @Override
    public final String toString() {
        // Builds the text up to "duration=", then passes the builder, the duration and the closing
        // ")" to r.a_2.d to finish it.
        return r.a_2.d(new StringBuilder("StateItemSnooze(label=").append(label).append(", icon=").append(icon)
                .append(", color=").append(color).append(", duration="), duration, ")");
    }

    public StateItemSnooze(String label, String icon, String color, String duration) {
        this.label = label;
        this.icon = icon;
        this.color = color;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StateItemSnooze)) {
            return false;
        }
        StateItemSnooze other = (StateItemSnooze) o;
        // Fields are compared with t0_2.b in declaration order, and the first one that differs
        // ends the check with false.
        if (!t0_2.b(label, other.label)) {
            return false;
        }
        if (!t0_2.b(icon, other.icon)) {
            return false;
        }
        if (!t0_2.b(color, other.color)) {
            return false;
        }
        if (!t0_2.b(duration, other.duration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String label = this.label;
        // Each null field contributes 0, so the result is ((h(label)*31 + h(icon))*31 +
        // h(color))*31 + h(duration); with all four fields null it is 0.
        int result = (label == null ? 0 : label.hashCode()) * 31;
        String icon = this.icon;
        result = (result + (icon == null ? 0 : icon.hashCode())) * 31;
        String color = this.color;
        result = (result + (color == null ? 0 : color.hashCode())) * 31;
        String duration = this.duration;
        return result + (duration != null ? duration.hashCode() : 0);
    }
}
