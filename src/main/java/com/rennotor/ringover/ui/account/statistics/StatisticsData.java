/*
 * Holds the figures of one account statistics load in final fields: the calls*, snoozes* and
 * visio* values plus filtersList. Each value is stored exactly as passed, with no checks or
 * conversion. equals, hashCode and toString each walk the same twenty-two fields in declaration
 * order. A new field must therefore be added to the constructor and to all three methods in that
 * order, so that equal objects still hash alike. The three lists are kept by reference, so
 * changing a passed list after construction changes this object's equality, hash and printed form.
 */
package com.rennotor.ringover.ui.account.statistics;

import e7.t0_2;

import java.util.ArrayList;
import java.util.List;

public final class StatisticsData {
   /**
    * Every field is a boxed or reference type and the constructor accepts null for each; hashCode
    * maps a null scalar field to 0 and toString prints it as "null".
    */
   public final Integer callsServiceLvlValue;
   public final String callsAvgIn;
   public final String callsAvgOut;
   /**
    * Call counts are Long; in hashCode a null count and 0L both contribute 0, because
    * Long.hashCode of 0 is 0.
    */
   public final Long callsTotalValue;
   public final Long callsTotalIncomingValue;
   public final Long callsTotalOutgoingValue;
   public final Long callsTotalMissedValue;
   /**
    * The three ...OriginValue fields are Long while their ...Value counterparts are String; this
    * class never derives one from the other, so whoever builds it must supply both.
    */
   public final Long callsTotalDurationOriginValue;
   public final Long callsTotalDurationIncomingOriginValue;
   public final Long callsTotalDurationOutgoingOriginValue;
   public final String callsTotalDurationValue;
   public final String callsTotalDurationIncomingValue;
   public final String callsTotalDurationOutgoingValue;
   public final String snoozesTotalDuration;
   /**
    * snoozesList, visioList and filtersList are raw List types, so their element type is not
    * checked here.
    */
   public final List snoozesList;
   /**
    * visioTotalSessions, visioTotalDurationOrigin and visioAvgUsers are Integer, unlike the Long
    * call figures; Integer.hashCode is the value itself, so 3 adds 3 before the next multiply by
    * 31.
    */
   public final Integer visioTotalSessions;
   public final String visioTotalDuration;
   public final Integer visioTotalDurationOrigin;
   public final String visioAvgDuration;
   public final Integer visioAvgUsers;
   public final List visioList;
   public final List filtersList;

   /**
    * Takes the three lists as ArrayList yet stores them as List; every argument is assigned by
    * reference, so later changes to a passed list show through this object.
    */
   public StatisticsData(Integer callsServiceLvlValue, String callsAvgIn, String callsAvgOut, Long callsTotalValue, Long callsTotalIncomingValue, Long callsTotalOutgoingValue, Long callsTotalMissedValue, Long callsTotalDurationOriginValue, Long callsTotalDurationIncomingOriginValue, Long callsTotalDurationOutgoingOriginValue, String callsTotalDurationValue, String callsTotalDurationIncomingValue, String callsTotalDurationOutgoingValue, String snoozesTotalDuration, ArrayList snoozesList, Integer visioTotalSessions, String visioTotalDuration, Integer visioTotalDurationOrigin, String visioAvgDuration, Integer visioAvgUsers, ArrayList visioList, ArrayList filtersList) {
      this.callsServiceLvlValue = callsServiceLvlValue;
      this.callsAvgIn = callsAvgIn;
      this.callsAvgOut = callsAvgOut;
      this.callsTotalValue = callsTotalValue;
      this.callsTotalIncomingValue = callsTotalIncomingValue;
      this.callsTotalOutgoingValue = callsTotalOutgoingValue;
      this.callsTotalMissedValue = callsTotalMissedValue;
      this.callsTotalDurationOriginValue = callsTotalDurationOriginValue;
      this.callsTotalDurationIncomingOriginValue = callsTotalDurationIncomingOriginValue;
      this.callsTotalDurationOutgoingOriginValue = callsTotalDurationOutgoingOriginValue;
      this.callsTotalDurationValue = callsTotalDurationValue;
      this.callsTotalDurationIncomingValue = callsTotalDurationIncomingValue;
      this.callsTotalDurationOutgoingValue = callsTotalDurationOutgoingValue;
      this.snoozesTotalDuration = snoozesTotalDuration;
      this.snoozesList = snoozesList;
      this.visioTotalSessions = visioTotalSessions;
      this.visioTotalDuration = visioTotalDuration;
      this.visioTotalDurationOrigin = visioTotalDurationOrigin;
      this.visioAvgDuration = visioAvgDuration;
      this.visioAvgUsers = visioAvgUsers;
      this.visioList = visioList;
      this.filtersList = filtersList;
   }

   @Override
   public boolean equals(Object other) {
      // The same instance short-circuits to true before any field is compared.
      if (this == other) {
         return true;
      } else if (!(other instanceof StatisticsData)) {
         // instanceof is false both for null and for any other type, so both cases end here.
         return false;
      } else {
         StatisticsData data = (StatisticsData)other;
         // Fields are checked with t0_2.b in declaration order, and the first mismatch returns
         // false; this order matches hashCode and toString.
         if (!t0_2.b(this.callsServiceLvlValue, data.callsServiceLvlValue)) {
            return false;
         } else if (!t0_2.b(this.callsAvgIn, data.callsAvgIn)) {
            return false;
         } else if (!t0_2.b(this.callsAvgOut, data.callsAvgOut)) {
            return false;
         } else if (!t0_2.b(this.callsTotalValue, data.callsTotalValue)) {
            return false;
         } else if (!t0_2.b(this.callsTotalIncomingValue, data.callsTotalIncomingValue)) {
            return false;
         } else if (!t0_2.b(this.callsTotalOutgoingValue, data.callsTotalOutgoingValue)) {
            return false;
         } else if (!t0_2.b(this.callsTotalMissedValue, data.callsTotalMissedValue)) {
            return false;
         } else if (!t0_2.b(this.callsTotalDurationOriginValue, data.callsTotalDurationOriginValue)) {
            return false;
         } else if (!t0_2.b(this.callsTotalDurationIncomingOriginValue, data.callsTotalDurationIncomingOriginValue)) {
            return false;
         } else if (!t0_2.b(this.callsTotalDurationOutgoingOriginValue, data.callsTotalDurationOutgoingOriginValue)) {
            return false;
         } else if (!t0_2.b(this.callsTotalDurationValue, data.callsTotalDurationValue)) {
            return false;
         } else if (!t0_2.b(this.callsTotalDurationIncomingValue, data.callsTotalDurationIncomingValue)) {
            return false;
         } else if (!t0_2.b(this.callsTotalDurationOutgoingValue, data.callsTotalDurationOutgoingValue)) {
            return false;
         } else if (!t0_2.b(this.snoozesTotalDuration, data.snoozesTotalDuration)) {
            return false;
         } else if (!t0_2.b(this.snoozesList, data.snoozesList)) {
            return false;
         } else if (!t0_2.b(this.visioTotalSessions, data.visioTotalSessions)) {
            return false;
         } else if (!t0_2.b(this.visioTotalDuration, data.visioTotalDuration)) {
            return false;
         } else if (!t0_2.b(this.visioTotalDurationOrigin, data.visioTotalDurationOrigin)) {
            return false;
         } else if (!t0_2.b(this.visioAvgDuration, data.visioAvgDuration)) {
            return false;
         } else if (!t0_2.b(this.visioAvgUsers, data.visioAvgUsers)) {
            return false;
         } else if (!t0_2.b(this.visioList, data.visioList)) {
            return false;
         } else {
            // The last field's check becomes the answer once all twenty-one fields before it have
            // matched.
            return t0_2.b(this.filtersList, data.filtersList);
         }
      }
   }

   @Override
   public int hashCode() {
      // Each step adds a field's hash to the running result and multiplies by 31, with a null
      // field adding 0; e.g. callsServiceLvlValue = 1 gives 31, then a null callsAvgIn gives (31 +
      // 0) * 31 = 961.
      int result = (this.callsServiceLvlValue == null ? 0 : this.callsServiceLvlValue.hashCode()) * 31;
      result = (result + (this.callsAvgIn == null ? 0 : this.callsAvgIn.hashCode())) * 31;
      result = (result + (this.callsAvgOut == null ? 0 : this.callsAvgOut.hashCode())) * 31;
      result = (result + (this.callsTotalValue == null ? 0 : this.callsTotalValue.hashCode())) * 31;
      result = (result + (this.callsTotalIncomingValue == null ? 0 : this.callsTotalIncomingValue.hashCode())) * 31;
      result = (result + (this.callsTotalOutgoingValue == null ? 0 : this.callsTotalOutgoingValue.hashCode())) * 31;
      result = (result + (this.callsTotalMissedValue == null ? 0 : this.callsTotalMissedValue.hashCode())) * 31;
      result = (result + (this.callsTotalDurationOriginValue == null ? 0 : this.callsTotalDurationOriginValue.hashCode())) * 31;
      result = (result + (this.callsTotalDurationIncomingOriginValue == null ? 0 : this.callsTotalDurationIncomingOriginValue.hashCode())) * 31;
      result = (result + (this.callsTotalDurationOutgoingOriginValue == null ? 0 : this.callsTotalDurationOutgoingOriginValue.hashCode())) * 31;
      result = (result + (this.callsTotalDurationValue == null ? 0 : this.callsTotalDurationValue.hashCode())) * 31;
      result = (result + (this.callsTotalDurationIncomingValue == null ? 0 : this.callsTotalDurationIncomingValue.hashCode())) * 31;
      result = (result + (this.callsTotalDurationOutgoingValue == null ? 0 : this.callsTotalDurationOutgoingValue.hashCode())) * 31;
      result = (result + (this.snoozesTotalDuration == null ? 0 : this.snoozesTotalDuration.hashCode())) * 31;
      // The two list fields go through android.support.v4.media.c_2.b with the running result and
      // 31, instead of the inline null check used for the other fields.
      result = android.support.v4.media.c_2.b(this.snoozesList, result, 31);
      result = (result + (this.visioTotalSessions == null ? 0 : this.visioTotalSessions.hashCode())) * 31;
      result = (result + (this.visioTotalDuration == null ? 0 : this.visioTotalDuration.hashCode())) * 31;
      result = (result + (this.visioTotalDurationOrigin == null ? 0 : this.visioTotalDurationOrigin.hashCode())) * 31;
      result = (result + (this.visioAvgDuration == null ? 0 : this.visioAvgDuration.hashCode())) * 31;
      result = (result + (this.visioAvgUsers == null ? 0 : this.visioAvgUsers.hashCode())) * 31;
      result = android.support.v4.media.c_2.b(this.visioList, result, 31);
      // filtersList is added last without a further multiply by 31, closing the chain.
      return this.filtersList.hashCode() + result;
   }

   @Override
   public String toString() {
      // The printed label is "State(" rather than the class name, and fields appear in declaration
      // order as name=value pairs separated by ", ".
      StringBuilder builder = new StringBuilder("State(callsServiceLvlValue=");
      builder.append(this.callsServiceLvlValue);
      builder.append(", callsAvgIn=");
      builder.append(this.callsAvgIn);
      builder.append(", callsAvgOut=");
      builder.append(this.callsAvgOut);
      builder.append(", callsTotalValue=");
      builder.append(this.callsTotalValue);
      builder.append(", callsTotalIncomingValue=");
      builder.append(this.callsTotalIncomingValue);
      builder.append(", callsTotalOutgoingValue=");
      builder.append(this.callsTotalOutgoingValue);
      builder.append(", callsTotalMissedValue=");
      builder.append(this.callsTotalMissedValue);
      builder.append(", callsTotalDurationOriginValue=");
      builder.append(this.callsTotalDurationOriginValue);
      builder.append(", callsTotalDurationIncomingOriginValue=");
      builder.append(this.callsTotalDurationIncomingOriginValue);
      builder.append(", callsTotalDurationOutgoingOriginValue=");
      builder.append(this.callsTotalDurationOutgoingOriginValue);
      builder.append(", callsTotalDurationValue=");
      builder.append(this.callsTotalDurationValue);
      builder.append(", callsTotalDurationIncomingValue=");
      builder.append(this.callsTotalDurationIncomingValue);
      builder.append(", callsTotalDurationOutgoingValue=");
      builder.append(this.callsTotalDurationOutgoingValue);
      builder.append(", snoozesTotalDuration=");
      builder.append(this.snoozesTotalDuration);
      builder.append(", snoozesList=");
      // Lists are printed with their own toString, so long lists make long output.
      builder.append(this.snoozesList);
      builder.append(", visioTotalSessions=");
      builder.append(this.visioTotalSessions);
      builder.append(", visioTotalDuration=");
      builder.append(this.visioTotalDuration);
      builder.append(", visioTotalDurationOrigin=");
      builder.append(this.visioTotalDurationOrigin);
      builder.append(", visioAvgDuration=");
      builder.append(this.visioAvgDuration);
      builder.append(", visioAvgUsers=");
      builder.append(this.visioAvgUsers);
      builder.append(", visioList=");
      builder.append(this.visioList);
      builder.append(", filtersList=");
      builder.append(this.filtersList);
      builder.append(")");
      return builder.toString();
   }
}
