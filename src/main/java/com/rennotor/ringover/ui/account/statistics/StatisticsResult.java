/*
 * Bundles five values: teamSnoozes, statsCalls, statsSnoozes, statsMeet and statsFilters. The
 * constructor passes teamSnoozes and statsFilters through t0_2.l, and hashCode calls hashCode on
 * both directly. statsCalls, statsSnoozes and statsMeet may be null. equals, hashCode and toString
 * follow the same field order.
 */
package com.rennotor.ringover.ui.account.statistics;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.ui.models.UserStatsFilters;

import e7.t0_2;

import java.util.List;

public final class StatisticsResult {
   public final RingoverApiResponse.TeamSnoozesResponse teamSnoozes;
   public final RingoverApiResponse.StatsCallsDataResponse statsCalls;
   public final List statsSnoozes;
   public final RingoverApiResponse.StatsMeetResponse statsMeet;
   public final UserStatsFilters statsFilters;

   /**
    * The parameter named snoozes fills teamSnoozes; all five arguments are stored by reference.
    */
   public StatisticsResult(RingoverApiResponse.TeamSnoozesResponse snoozes, RingoverApiResponse.StatsCallsDataResponse statsCalls, List statsSnoozes, RingoverApiResponse.StatsMeetResponse statsMeet, UserStatsFilters statsFilters) {
      t0_2.l(snoozes, "snoozes");
      t0_2.l(statsFilters, "statsFilters");
      this.teamSnoozes = snoozes;
      this.statsCalls = statsCalls;
      this.statsSnoozes = statsSnoozes;
      this.statsMeet = statsMeet;
      this.statsFilters = statsFilters;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StatisticsResult)) {
         return false;
      } else {
         StatisticsResult result = (StatisticsResult)other;
         // The first mismatch in field order returns false; hashCode folds the fields in the same
         // order.
         if (!t0_2.b(this.teamSnoozes, result.teamSnoozes)) {
            return false;
         } else if (!t0_2.b(this.statsCalls, result.statsCalls)) {
            return false;
         } else if (!t0_2.b(this.statsSnoozes, result.statsSnoozes)) {
            return false;
         } else if (!t0_2.b(this.statsMeet, result.statsMeet)) {
            return false;
         } else {
            return t0_2.b(this.statsFilters, result.statsFilters);
         }
      }
   }

   @Override
   public int hashCode() {
      int snoozesHash = this.teamSnoozes.hashCode();
      RingoverApiResponse.StatsCallsDataResponse calls = this.statsCalls;
      int meetHash = 0;
      int callsHash;
      if (calls == null) {
         callsHash = 0;
      } else {
         callsHash = calls.hashCode();
      }

      List snoozesList = this.statsSnoozes;
      int snoozesListHash;
      if (snoozesList == null) {
         snoozesListHash = 0;
      } else {
         snoozesListHash = snoozesList.hashCode();
      }

      RingoverApiResponse.StatsMeetResponse meet = this.statsMeet;
      if (meet != null) {
         meetHash = meet.hashCode();
      }

      // Folds the five hashes with 31, each null optional field counting 0; e.g. teamSnoozes hash
      // 1, three nulls and statsFilters hash 2 give 1 * 31^4 + 2 = 923523.
      return (((snoozesHash * 31 + callsHash) * 31 + snoozesListHash) * 31 + meetHash) * 31 + this.statsFilters.hashCode();
   }

   @Override
   public String toString() {
      RingoverApiResponse.TeamSnoozesResponse snoozes = this.teamSnoozes;
      RingoverApiResponse.StatsCallsDataResponse calls = this.statsCalls;
      List snoozesList = this.statsSnoozes;
      RingoverApiResponse.StatsMeetResponse meet = this.statsMeet;
      UserStatsFilters filters = this.statsFilters;
      // Starts with "Result(" and labels teamSnoozes as snoozes=.
      StringBuilder builder = new StringBuilder("Result(snoozes=");
      builder.append(snoozes);
      builder.append(", statsCalls=");
      builder.append(calls);
      builder.append(", statsSnoozes=");
      builder.append(snoozesList);
      builder.append(", statsMeet=");
      builder.append(meet);
      builder.append(", statsFilters=");
      builder.append(filters);
      builder.append(")");
      return builder.toString();
   }
}
