/*
 * Holds the ringoverCallId and tagId that AddCallLogTagUseCase sends. Equality is based on both
 * fields, compared null-safely.
 */
package com.rennotor.appcore.business.calllogs;

import kotlin.jvm.internal.Intrinsics;
import format.MessageFormatter;

public final class AddCallLogTagParams {
   public final String ringoverCallId;
   public final String tagId;

   public AddCallLogTagParams(String ringoverCallId, String tagId) {
      super();
      this.ringoverCallId = ringoverCallId;
      this.tagId = tagId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AddCallLogTagParams)) {
         return false;
      } else {
         AddCallLogTagParams that = (AddCallLogTagParams)other;
         if (!Intrinsics.areEqual(this.ringoverCallId, that.ringoverCallId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tagId, that.tagId)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.ringoverCallId.hashCode();
      // Combines both string hashes. For example, a call id hashing to 3105 and a tagId of 1 (hash
      // 49) give 3105 * 31 + 49 = 96304. Both fields must be non-null, or this throws
      // NullPointerException.
      return result * 31 + this.tagId.hashCode();
   }

   @Override
   public final String toString() {
      // Only tagId goes through MessageFormatter.format; the call id is appended straight to the
      // builder.
      return MessageFormatter.format(new StringBuilder("Params(ringoverCallId=").append(this.ringoverCallId).append(", tagId="), this.tagId, ")");
   }
}
