/*
 * Event holding the error text shown when a push-SMS send cannot proceed.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

public final class ErrorEvent extends PushSmsEvent {
   public final String message;

   public ErrorEvent(String message) {
      super();
      this.message = message;
   }
}
