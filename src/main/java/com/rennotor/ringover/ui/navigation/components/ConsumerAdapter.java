/*
 * Adapts a Kotlin Function1 to the r9.c_2 interface, so a lambda can be supplied where that
 * interface's method b is expected. The $kind value set at construction selects a switch branch.
 * Every branch has the same body, so any int, including values outside 0 to 15, produces the same
 * result.
 */
package com.rennotor.ringover.ui.navigation.components;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerAdapter implements r9.c_2 {
  /**
   * Tag fixed at construction; it picks a branch in b but does not change what b does.
   */
  public final int $kind;
  /**
   * The constructor does not check it, so a null here is only caught by the check inside b, which
   * throws before anything is invoked.
   */
  public final Function1 callback;

  public ConsumerAdapter(int kind, Function1 callback) {
    this.$kind = kind;
    this.callback = callback;
  }

  // Every kind forwards the event to the wrapped callback.
  @Override
  public final void b(Object event) {
    // Each branch first requires callback to be non-null, then invokes it with the event exactly
    // as given, so a null event is passed through unchanged and the value returned by invoke is
    // dropped.
    switch (this.$kind) {
      case 0:
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(event);
        return;
      case 1:
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(event);
        return;
      case 2:
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(event);
        return;
      case 3:
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(event);
        return;
      case 4:
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(event);
        return;
      case 5:
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(event);
        return;
      case 6:
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(event);
        return;
      case 7:
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(event);
        return;
      case 8:
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(event);
        return;
      case 9:
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(event);
        return;
      case 10:
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(event);
        return;
      case 11:
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(event);
        return;
      case 12:
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(event);
        return;
      case 13:
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(event);
        return;
      case 14:
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(event);
        return;
      case 15:
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(event);
        return;
      // Kinds outside 0 to 15 land here with identical behaviour, so no kind value is ever
      // rejected.
      default:
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        this.callback.invoke(event);
        return;
    }
  }
}
