/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction interface: Rx calls apply, which
 * hands both arguments to invoke, which calls the wrapped function and returns its result
 * unchanged. The variant number picks a switch branch but every branch makes the same call, so the
 * result never depends on it.
 */
package com.rennotor.ringover.business;

import kotlin.jvm.functions.Function2;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

public final class TwoArgFunction implements BiFunction {
  /**
   * Any int is accepted: 0 to 16 have their own cases, 17 breaks to the call after the switch, and
   * every other value takes default, all with the same outcome.
   */
  public final int variant;
  
  public final Function2 function;
  
  public TwoArgFunction(Function2 function, int variant) {
    this.variant = variant;
    this.function = function;
  }
  
  /**
   * The Rx entry point; invoke is public as well, and both paths give the same result.
   */
  @Override
  public final Object apply(Object first, Object second) {
    return invoke(first, second);
  }

  // Every variant forwards both arguments to the wrapped function.
  public final Object invoke(Object first, Object second) {
    switch (this.variant) {
      default:
        // A null wrapped function makes invoke throw here instead of calling it; each branch
        // repeats this check before its call.
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second);
      case 0:
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second);
      case 1:
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second);
      case 15:
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second);
      case 3:
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second);
      case 5:
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second);
      case 2:
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second);
      case 9:
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second);
      case 6:
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second);
      case 14:
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second);
      case 12:
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second);
      case 10:
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second);
      case 11:
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second);
      case 8:
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second);
      case 13:
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second);
      case 16:
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second);
      case 4:
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second);
      case 7:
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(first, second);
      case 17:
        break;
    } 
    // Reached only by variant 17, the sole case that breaks out of the switch.
    Intrinsics.checkNotNullParameter(this.function, "$tmp0");
    return this.function.invoke(first, second);
  }
}
