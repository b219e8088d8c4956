/*
 * Holds the ringoverCallId and the note text that AddCallLogNotesUseCase sends. Equality is based
 * on both fields, compared null-safely.
 */
package com.rennotor.appcore.business.calllogs;

import kotlin.jvm.internal.Intrinsics;
import format.MessageFormatter;

public final class AddCallLogNotesParams {
   public final String ringoverCallId;
   public final String notes;

   public AddCallLogNotesParams(String ringoverCallId, String notes) {
      super();
      this.ringoverCallId = ringoverCallId;
      this.notes = notes;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AddCallLogNotesParams)) {
         return false;
      } else {
         AddCallLogNotesParams that = (AddCallLogNotesParams)other;
         if (!Intrinsics.areEqual(this.ringoverCallId, that.ringoverCallId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.notes, that.notes)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.ringoverCallId.hashCode();
      // Combines both string hashes. For example, a ringoverCallId of x (hash 120) and notes of y
      // (hash 121) give 120 * 31 + 121 = 3841. Both fields must be non-null, or this throws
      // NullPointerException.
      return result * 31 + this.notes.hashCode();
   }

   @Override
   public final String toString() {
      // Only the notes value goes through MessageFormatter.format; the call id is appended
      // straight to the builder.
      return MessageFormatter.format(new StringBuilder("Params(ringoverCallId=").append(this.ringoverCallId).append(", notes="), this.notes, ")");
   }
}
