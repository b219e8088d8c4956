/*
 * A mutable, Java-serializable holder of the stats call filter and period. getStartDate and
 * getEndDate each derive the period's bounds from the device clock, time zone and locale through
 * range(), then format them in UTC.
 */
package com.rennotor.ringover.ui.models;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The statistics filters kept under "STATS_CALLS_FILTERS": which calls to count and over which
 * period. The period gives the start and end dates sent to the stats requests.
 */
public final class UserStatsFilters implements Serializable {
    private static final long serialVersionUID = -1L;

    public enum StatsCallsFilter { All, Ivr, Direct }

    public enum DateValue { Today, Yesterday, CurrentWeek, LastWeek, Custom }

    private StatsCallsFilter callsFilter;
    private DateValue date;
    private Date start;
    private Date end;

    public UserStatsFilters(StatsCallsFilter callsFilter, DateValue date, Date start, Date end) {
        this.callsFilter = callsFilter;
        this.date = date;
        this.start = start;
        this.end = end;
    }

    /** Bit i of mask set: argument i takes its default (All, Today, no custom dates). */
    public UserStatsFilters(StatsCallsFilter callsFilter, DateValue date, Date start, Date end, int mask,
                            DefaultConstructorMarker marker) {
        // For example, mask 5 sets bits 0 and 2, giving All, the given date, no start and the
        // given end. The marker argument is never read.
        this((mask & 1) != 0 ? StatsCallsFilter.All : callsFilter, (mask & 2) != 0 ? DateValue.Today : date,
                (mask & 4) != 0 ? null : start, (mask & 8) != 0 ? null : end);
    }

    public StatsCallsFilter getCallsFilter() { return callsFilter; }

    public void setCallsFilter(StatsCallsFilter callsFilter) { this.callsFilter = callsFilter; }

    public DateValue getDate() { return date; }

    public void setDate(DateValue date) { this.date = date; }

    public Date getStart() { return start; }

    public void setStart(Date start) { this.start = start; }

    public Date getEnd() { return end; }

    public void setEnd(Date end) { this.end = end; }

    public String getStartDate() {
        // Each getter calls range() again, so when a range ends at now, its start and end are
        // computed at slightly different moments.
        return format(range()[0]);
    }

    public String getEndDate() {
        return format(range()[1]);
    }

    private Date[] range() {
        // Starts from today's local midnight in the device time zone.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        Date now = new Date();
        // A null date behaves as Today.
        DateValue value = date == null ? DateValue.Today : date;
        switch (value) {
            case Yesterday: {
                Date today = day.getTime();
                day.add(Calendar.DAY_OF_MONTH, -1);
                return new Date[]{day.getTime(), today};
            }
            case CurrentWeek:
                // The week's first day comes from the default locale, so the current week runs
                // from that day's midnight until now.
                day.set(Calendar.DAY_OF_WEEK, day.getFirstDayOfWeek());
                return new Date[]{day.getTime(), now};
            case LastWeek: {
                day.set(Calendar.DAY_OF_WEEK, day.getFirstDayOfWeek());
                Date weekStart = day.getTime();
                // Last week runs from seven days before the current week's first day up to that
                // day's midnight.
                day.add(Calendar.DAY_OF_MONTH, -7);
                return new Date[]{day.getTime(), weekStart};
            }
            case Custom:
                // Missing custom bounds fall back to today's midnight and to now.
                return new Date[]{start == null ? day.getTime() : start, end == null ? now : end};
            default:
                return new Date[]{day.getTime(), now};
        }
    }

    private static String format(Date date) {
        // A new formatter is made on each call, so no instance is shared. The 'Z' is literal text,
        // and setting UTC below makes it match. Local midnight is shifted to UTC, so in a zone two
        // hours ahead it prints as 22:00:00Z of the previous day.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return iso.format(date);
    }

    @Override
    public String toString() {
        return "UserStatsFilters(callsFilter=" + callsFilter + ", date=" + date + ", start=" + start
                + ", end=" + end + ")";
    }
}
