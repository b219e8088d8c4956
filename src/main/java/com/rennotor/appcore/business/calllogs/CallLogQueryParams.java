/*
 * Wraps the HashMap of query parameters that GetCallLogQueryUseCase passes to getCallLogByQuery,
 * with equality and hashing delegated to the map.
 */
package com.rennotor.appcore.business.calllogs;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CallLogQueryParams {
   public final HashMap query;

   public CallLogQueryParams(HashMap query) {
      super();
      this.query = query;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CallLogQueryParams)) {
         return false;
      } else {
         CallLogQueryParams that = (CallLogQueryParams)other;
         // HashMap equality compares entries, so two params built from different maps with the
         // same keys and values are equal, whatever the insertion order.
         if (!Intrinsics.areEqual(this.query, that.query)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.query.hashCode();
   }

   @Override
   public final String toString() {
      // The map prints with its own toString, for example Params(query={page=1}).
      return "Params(query=" + this.query + ")";
   }
}
