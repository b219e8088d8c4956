/*
 * Wraps one callId string with value equality: two instances are equal when their callIds match,
 * or when both are null.
 */
package com.rennotor.appcore.business.calllogs;

import kotlin.jvm.internal.Intrinsics;
import format.MessageFormatter;

public final class CallIdParams {
   public final String callId;

   public CallIdParams(String callId) {
      super();
      this.callId = callId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CallIdParams)) {
         return false;
      } else {
         CallIdParams that = (CallIdParams)other;
         if (!Intrinsics.areEqual(this.callId, that.callId)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses the string's own hash, so it needs a non-null callId. Equal params therefore hash
      // equally, as HashMap and HashSet require.
      return this.callId.hashCode();
   }

   @Override
   public final String toString() {
      return MessageFormatter.format(new StringBuilder("Params(callId="), this.callId, ")");
   }
}
