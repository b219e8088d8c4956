/*
 * Holds filter values in mutable public fields: a calls filter, a date value, and optional start
 * and end dates. The constructor passes callsFilter and dateValue through t0_2.l, and hashCode
 * calls hashCode on both directly. start and end may be null, and then count 0. A StatsState used
 * as a map or set key must not be changed afterwards, because its hash would change.
 */
package com.rennotor.ringover.ui.account.statistics;

import com.rennotor.ringover.ui.models.UserStatsFilters;

import e7.t0_2;

import java.util.Date;

public final class StatsState {
   public UserStatsFilters.StatsCallsFilter callsFilter;
   public UserStatsFilters.DateValue dateValue;
   public Date start;
   public Date end;

   /**
    * Only dateValue has a setter; the other fields change by direct assignment.
    */
   public final void setDateValue(UserStatsFilters.DateValue dateValue) {
      t0_2.l(dateValue, "<set-?>");
      this.dateValue = dateValue;
   }

   public StatsState(UserStatsFilters.StatsCallsFilter callsFilter, UserStatsFilters.DateValue dateValue, Date start, Date end) {
      t0_2.l(callsFilter, "callsFilter");
      t0_2.l(dateValue, "dateValue");
      this.callsFilter = callsFilter;
      this.dateValue = dateValue;
      this.start = start;
      this.end = end;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StatsState)) {
         return false;
      } else {
         StatsState state = (StatsState)other;
         // Both enum fields are compared by reference with !=, which is exact for enum constants;
         // the dates go through t0_2.b.
         if (this.callsFilter != state.callsFilter) {
            return false;
         } else if (this.dateValue != state.dateValue) {
            return false;
         } else if (!t0_2.b(this.start, state.start)) {
            return false;
         } else {
            return t0_2.b(this.end, state.end);
         }
      }
   }

   @Override
   public int hashCode() {
      // With both dates null the result is (31 * h(callsFilter) + h(dateValue)) * 961; enum hashes
      // are identity-based, so the value can differ between runs.
      int result = this.callsFilter.hashCode();
      result = (result * 31 + this.dateValue.hashCode()) * 31;
      Date date = this.start;
      int endHash = 0;
      int startHash;
      if (date == null) {
         startHash = 0;
      } else {
         startHash = date.hashCode();
      }

      date = this.end;
      if (date != null) {
         endHash = date.hashCode();
      }

      return (result + startHash) * 31 + endHash;
   }

   @Override
   public String toString() {
      UserStatsFilters.StatsCallsFilter callsFilter = this.callsFilter;
      UserStatsFilters.DateValue dateValue = this.dateValue;
      Date start = this.start;
      Date end = this.end;
      // This uses the same "State(" label as StatisticsData.toString, so output from the two
      // differs only in its field names.
      StringBuilder builder = new StringBuilder("State(callsFilter=");
      builder.append(callsFilter);
      builder.append(", dateValue=");
      builder.append(dateValue);
      builder.append(", start=");
      builder.append(start);
      builder.append(", end=");
      builder.append(end);
      builder.append(")");
      return builder.toString();
   }
}
