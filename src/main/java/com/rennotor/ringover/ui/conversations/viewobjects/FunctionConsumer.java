/*
 * Wraps a Kotlin one-argument function so it can be passed where an RxJava Consumer is expected;
 * each accepted value goes straight to the function.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Adapts a Function1 to Consumer. The variant does not change the behaviour.
 */
public final class FunctionConsumer implements Consumer {
   public final int variant;
   /**
    * Invoked once per accept call and its return value is discarded; a null action throws
    * NullPointerException on the first value.
    */
   public final Function1 action;

   /**
    * Any int is accepted; values outside 0 to 4 take the default branch, which behaves the same.
    */
   public FunctionConsumer(int variant, Function1 action) {
      this.variant = variant;
      this.action = action;
   }

   // Every variant forwards the value to the wrapped function.
   @Override
   public final void accept(Object value) {
      int variant = this.variant;
      Function1 action = this.action;
      switch (variant) {
         case 0:
            {
               action.invoke(value);
               return;
            }
         case 1:
            {
               action.invoke(value);
               return;
            }
         case 2:
            {
               action.invoke(value);
               return;
            }
         case 3:
            {
               action.invoke(value);
               return;
            }
         case 4:
            {
               action.invoke(value);
               return;
            }
         default:
            {
               action.invoke(value);
               return;
            }
      }
   }
}
