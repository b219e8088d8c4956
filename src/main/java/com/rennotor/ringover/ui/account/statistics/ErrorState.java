/*
 * Error event carrying a message; getState() posts one when no user is loaded.
 */
package com.rennotor.ringover.ui.account.statistics;

import e7.t0_2;

public final class ErrorState extends StatisticsEvent {
   public final String message;

   public ErrorState(String message) {
      t0_2.l(message, "message");
      this.message = message;
   }
}
