/*
 * Holds the int id of the call log that DeleteCallLogUseCase removes, with equality based on that
 * id alone.
 */
package com.rennotor.appcore.business.calllogs;

import format.MessageFormatter;

public final class DeleteCallLogParams {
   public final int callLogId;

   public DeleteCallLogParams(int callLogId) {
      super();
      this.callLogId = callLogId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeleteCallLogParams)) {
         return false;
      } else {
         DeleteCallLogParams that = (DeleteCallLogParams)other;
         // A primitive comparison, so there is no boxing and no null case.
         if (this.callLogId != that.callLogId) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The id is its own hash: a callLogId of 42 hashes to 42, and negative ids stay negative.
      return this.callLogId;
   }

   @Override
   public final String toString() {
      return MessageFormatter.formatInt(new StringBuilder("Params(callLogId="), this.callLogId, ")");
   }
}
