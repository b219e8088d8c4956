/*
 * Adapts a Kotlin five-argument function to RxJava's Function5 interface, so that Rx operators
 * expecting a Function5 can call it through apply and get the wrapped function's result unchanged.
 */
package com.rennotor.ringover.business;



import io.reactivex.functions.Function5;

import kotlin.jvm.internal.Intrinsics;

public final class FiveArgFunction implements Function5 {
  /**
   * Only selects a switch branch in apply; every value gives the same call, so any int is
   * accepted.
   */
  public final int variant;
  
  public final kotlin.jvm.functions.Function5 function;
  
  public FiveArgFunction(kotlin.jvm.functions.Function5 function, int variant) {
    this.variant = variant;
    this.function = function;
  }
  
  // Every variant forwards the five arguments to the wrapped function.
  public final Object apply(Object first, Object second, Object third, Object fourth, Object fifth) {
    // Variant 1 breaks out to the identical call after the switch, and default covers every
    // unlisted value.
    switch (this.variant) {
      default:
        // A null wrapped function makes apply throw here instead of invoking it.
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second, third, fourth, fifth);
      case 0:
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second, third, fourth, fifth);
      case 1:
        break;
    } 
    Intrinsics.checkNotNullParameter(this.function, "$tmp0");
    return this.function.invoke(first, second, third, fourth, fifth);
  }
}
