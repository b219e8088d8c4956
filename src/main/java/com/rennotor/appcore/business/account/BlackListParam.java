/*
 * Wraps a single blacklist request as a value object whose equality, hash and text form all come
 * from that request.
 */
package com.rennotor.appcore.business.account;

import com.rennotor.appcore.network.RingoverApiRequest;

import e7.t0_2;

public final class BlackListParam {

   public final RingoverApiRequest.UserBlackListRequest request;

   public BlackListParam(RingoverApiRequest.UserBlackListRequest request) {
      super();
      this.request = request;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BlackListParam)) {
         return false;
      } else {
         BlackListParam otherParam = (BlackListParam)other;
         return t0_2.b(this.request, otherParam.request);
      }
   }

   @Override
   public String toString() {
      return "Param(request=" + this.request + ')';
   }

   @Override
   public int hashCode() {
      // Calls hashCode on request directly, so request must be non-null before this object goes
      // into a hash-based collection.
      return this.request.hashCode();
   }
}
