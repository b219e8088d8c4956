/*
 * Carries the uuId and the request body that UpdatePowerDialerCallListUseCase sends. Two instances
 * are equal when both fields match by equals, with nulls compared safely.
 */
package com.rennotor.appcore.business.call;

import com.rennotor.appcore.network.RingoverApiRequest;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatePowerDialerCallListParams {
   public final String uuId;
   public final RingoverApiRequest.UpdatePowerDialerCampaignCallListRequest body;

   public UpdatePowerDialerCallListParams(String uuId, RingoverApiRequest.UpdatePowerDialerCampaignCallListRequest body) {
      super();
      this.uuId = uuId;
      this.body = body;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdatePowerDialerCallListParams)) {
         return false;
      } else {
         UpdatePowerDialerCallListParams that = (UpdatePowerDialerCallListParams)other;
         if (!Intrinsics.areEqual(this.uuId, that.uuId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.body, that.body)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.uuId.hashCode();
      // Combines the two hashes with the 31 multiplier. If uuId hashes to 97 and body to 98, the
      // result is 97 * 31 + 98 = 3105. Large values wrap on int overflow, and both fields must be
      // non-null here.
      return result * 31 + this.body.hashCode();
   }

   @Override
   public final String toString() {
      // The body part of the text comes from the body's own toString.
      return "Params(uuId=" + this.uuId + ", body=" + this.body + ")";
   }
}
