/*
 * Callable whose call returns Kotlin's shared EmptyList for every label value; the label is
 * stored, but both switch branches give the same result.
 */
package com.rennotor.ringover.ui.incall;

import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

public final class EmptyListCallable implements Callable {
   public final int label;

   public EmptyListCallable(int value) {
      this.label = value;
   }

   @Override
   public final Object call() {
      Object result;
      switch (this.label) {
      case 0: {
         result = EmptyList.INSTANCE;
         break;
      }
      default: {
         result = EmptyList.INSTANCE;
      }
      }

      return result;
   }
}
