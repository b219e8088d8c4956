/*
 * Stateless singleton UI event: every OnAuthenticateOk is equal to every other, all share one
 * constant hash, and the class's toString returns its own name.
 */
package com.rennotor.ringover.ui.incall;

public final class OnAuthenticateOk extends InCallUiEvent {
   /**
    * Created once in the static initializer below.
    */
   public static final OnAuthenticateOk INSTANCE;

   @Override
   public final boolean equals(Object other) {
      return this != other ? other instanceof OnAuthenticateOk : true;
   }

   @Override
   public final int hashCode() {
      return -1481543833;
   }

   @Override
   public final String toString() {
      return "OnAuthenticateOk";
   }

   static {
      OnAuthenticateOk instance = new OnAuthenticateOk();
      INSTANCE = instance;
   }
}
