/*
 * Adapts a Kotlin Function1 to RxJava's Function and Consumer interfaces, so one function object
 * can be handed to RxJava operators. The call-log use cases pass it to retryWhen. RxJava then
 * calls apply with the stream of errors and resubscribes according to the publisher it gets back.
 * Both fields are fixed at construction, and the function runs on every apply or accept.
 */
package com.rennotor.appcore.business.calllogs;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

// Wraps a Kotlin function as an RxJava Function and Consumer; the index tells the call sites apart.
public final class CallLogFunctionAdapter implements Function, Consumer {
   public final int switchIndex;
   /**
    * The interfaces are raw types, so a value of the wrong type reaches the function unchecked and
    * fails only at run time, inside it.
    */
   public final Function1 function;

   public CallLogFunctionAdapter(int switchIndex, Function1 function) {
      this.switchIndex = switchIndex;
      this.function = function;
   }

   @Override
   public Object apply(Object value) {
      // Every branch, default included, passes value to the function and returns its result
      // unchanged. Any index from the use cases, such as 9, 10, 11 or 13, therefore gives the same
      // result.
      switch (this.switchIndex) {
         case 0:
            return this.function.invoke(value);
         case 1:
            return this.function.invoke(value);
         case 2:
            return this.function.invoke(value);
         case 3:
            return this.function.invoke(value);
         case 4:
            return this.function.invoke(value);
         case 5:
            return this.function.invoke(value);
         case 6:
            return this.function.invoke(value);
         case 7:
            return this.function.invoke(value);
         case 8:
            return this.function.invoke(value);
         case 9:
            return this.function.invoke(value);
         case 10:
            return this.function.invoke(value);
         case 11:
            return this.function.invoke(value);
         case 12:
            return this.function.invoke(value);
         case 13:
            return this.function.invoke(value);
         case 14:
            return this.function.invoke(value);
         case 15:
            return this.function.invoke(value);
         case 16:
            return this.function.invoke(value);
         case 17:
            return this.function.invoke(value);
         default:
            return this.function.invoke(value);
      }
   }

   @Override
   public void accept(Object value) {
      // Runs the function only for its effects and drops whatever it returns. Exceptions thrown by
      // invoke pass straight to the caller.
      switch (this.switchIndex) {
         case 0:
            this.function.invoke(value);
            break;
         case 1:
            this.function.invoke(value);
            break;
         case 2:
            this.function.invoke(value);
            break;
         case 3:
            this.function.invoke(value);
            break;
         default:
            this.function.invoke(value);
      }

   }
}
