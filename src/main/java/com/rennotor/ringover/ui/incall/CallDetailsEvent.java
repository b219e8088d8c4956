/*
 * In-call UI event that holds one RingoverCall, exposed as the final details field.
 */
package com.rennotor.ringover.ui.incall;

import com.rennotor.ringover.business.RingoverCall;

public final class CallDetailsEvent extends InCallUiEvent {
   public final RingoverCall details;

   public CallDetailsEvent(RingoverCall call) {
      this.details = call;
   }
}
