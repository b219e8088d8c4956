/*
 * Holds one visio statistics entry: a MeetIds key, an average, a total count, a total duration as
 * text and a total duration as an Integer. Equality and hash code cover all five fields, so two
 * entries match only if every field does.
 */
package com.rennotor.ringover.ui.account.statistics;

import e7.t0_2;

public final class StateItemVisio {
    public final StatisticsViewModelInterface.MeetIds id;
    public final Integer avg;
    public final Integer totalCount;
    public final String totalDuration;
    public final Integer totalDurationOrigin;

    public StateItemVisio(StatisticsViewModelInterface.MeetIds id, Integer avg, Integer totalCount,
            String totalDuration, Integer totalDurationOrigin) {
        this.id = id;
        this.avg = avg;
        this.totalCount = totalCount;
        this.totalDuration = totalDuration;
        this.totalDurationOrigin = totalDurationOrigin;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StateItemVisio)) {
            return false;
        }
        StateItemVisio other = (StateItemVisio) o;
        // The id is compared by reference rather than through t0_2.b, so two entries are equal
        // only when they hold the same MeetIds object.
        if (id != other.id) {
            return false;
        }
        if (!t0_2.b(avg, other.avg)) {
            return false;
        }
        if (!t0_2.b(totalCount, other.totalCount)) {
            return false;
        }
        if (!t0_2.b(totalDuration, other.totalDuration)) {
            return false;
        }
        if (!t0_2.b(totalDurationOrigin, other.totalDurationOrigin)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The id's hashCode is called with no null check, so hashing an entry built with a null id
        // throws NullPointerException. The four later fields each add 0 when null, so an id hash
        // of 1 with every other field null gives 1*31^4 = 923521.
        int result = id.hashCode() * 31;
        Integer avg = this.avg;
        result = (result + (avg == null ? 0 : avg.hashCode())) * 31;
        Integer totalCount = this.totalCount;
        result = (result + (totalCount == null ? 0 : totalCount.hashCode())) * 31;
        String totalDuration = this.totalDuration;
        result = (result + (totalDuration == null ? 0 : totalDuration.hashCode())) * 31;
        Integer totalDurationOrigin = this.totalDurationOrigin;
        return result + (totalDurationOrigin != null ? totalDurationOrigin.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "StateItemVisio(id=" + id + ", avg=" + avg + ", totalCount=" + totalCount + ", totalDuration="
                + totalDuration + ", totalDurationOrigin=" + totalDurationOrigin + ")";
    }
}
