/*
 * Call state carrying a non-null RingoverCall; with no equals override, two instances are equal
 * only when they are the same object.
 */
package com.rennotor.ringover.business;

import kotlin.jvm.internal.Intrinsics;

public final class RingoverCallState extends CallState {
  public final RingoverCall ringoverCall;
  
  public RingoverCallState(RingoverCall ringoverCall) {
    Intrinsics.checkNotNullParameter(ringoverCall, "ringoverCall");
    this.ringoverCall = ringoverCall;
  }
}
