/*
 * Value holder for the single id that SetToggleRecordAuuidUseCase sends, with equality based on
 * that id.
 */
package com.rennotor.appcore.business.call;

import kotlin.jvm.internal.Intrinsics;
import format.MessageFormatter;

public final class ToggleRecordAuuidParams {
   public final String id;

   public ToggleRecordAuuidParams(String id) {
      super();
      this.id = id;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ToggleRecordAuuidParams)) {
         return false;
      } else {
         ToggleRecordAuuidParams that = (ToggleRecordAuuidParams)other;
         if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Calls id.hashCode() directly, so it needs a non-null id, even though equals compares ids
      // null-safely through Intrinsics.areEqual.
      return this.id.hashCode();
   }

   @Override
   public final String toString() {
      // The text starts with the generic label Params( rather than the class name.
      return MessageFormatter.format(new StringBuilder("Params(id="), this.id, ")");
   }
}
