/*
 * Call event carrying the phone number to call; a null number throws at construction.
 */
package com.rennotor.ringover.business;

import kotlin.jvm.internal.Intrinsics;

public final class CallNumber extends ContactCallEvent {
  public final String number;
  
  public CallNumber(String number) {
    Intrinsics.checkNotNullParameter(number, "number");
    this.number = number;
  }
}
