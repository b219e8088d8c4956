/*
 * Immutable value holder for a call's tag list, applied tag ids and notes, with value-based
 * equals, hashCode and toString across all three fields. Only callTagIdList is checked for null on
 * construction; callNotes may be null, and hashCode and equals treat a null note as a value.
 */
package com.rennotor.ringover.ui.incall;

import format.MessageFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CallTagsData {
   public final List tagList;
   public final List callTagIdList;
   public final String callNotes;

   public CallTagsData(String callNotes, ArrayList tagList, List callTagIdList) {
      Intrinsics.checkNotNullParameter(callTagIdList, "callTagIdList");
      this.tagList = tagList;
      this.callTagIdList = callTagIdList;
      this.callNotes = callNotes;
   }

   @Override
   public final int hashCode() {
      // Fields are folded in the order tagList, callTagIdList, callNotes with a multiplier of 31,
      // and a null callNotes adds 0.
      int acc = this.tagList.hashCode() * 31;
      acc = android.support.v4.media.c_2.b(this.callTagIdList, acc, 31);
      String notes = this.callNotes;
      return acc + (notes != null ? notes.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("Data(tagList=")).append(this.tagList).append(", callTagIdList=").append(this.callTagIdList).append(", callNotes=");
      return MessageFormatter.appendNullable(builder, this.callNotes, ")");
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CallTagsData) {
            // Two instances are equal only when all three fields match under null-aware equality,
            // so two null notes count as equal.
            if (Intrinsics.areEqual(this.tagList, ((CallTagsData)other).tagList) && Intrinsics.areEqual(this.callTagIdList, ((CallTagsData)other).callTagIdList) && Intrinsics.areEqual(this.callNotes, ((CallTagsData)other).callNotes)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }
}
