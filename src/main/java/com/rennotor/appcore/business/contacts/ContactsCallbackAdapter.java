/*
 * Wraps a Kotlin Function1 so it can be passed where r9.g_2 or r9.c_2 is expected, together with
 * an int tag fixed at construction. apply hands the input to the callback and returns its result,
 * cast according to the tag. b hands the input to the callback and drops the result. Both fields
 * are final and set once, so an instance behaves the same on every call.
 */
package com.rennotor.appcore.business.contacts;

import e7.Intrinsics;

import qa.l_2;

public final class ContactsCallbackAdapter implements r9.g_2, r9.c_2 {
   /**
    * Set by whoever builds the adapter. In apply only tags 0 and 2 differ from the rest. In b
    * every value takes the same path, including negative values and values above 28.
    */
   public final int type;
   /**
    * Invoked by both apply and b with the input unchanged. It is never replaced after
    * construction.
    */
   public final kotlin.jvm.functions.Function1 callback;

   /**
    * Stores both arguments as given. There is no range check on type, so any int is accepted, and
    * unlisted values fall to the default branches.
    */
   public ContactsCallbackAdapter(int type, kotlin.jvm.functions.Function1 callback) {
      this.type = type;
      this.callback = callback;
   }

   // The type tag only selects the cast applied to the callback's result.
   @Override
   public Object apply(Object input) {
      // Tags 0 and 2 cast the result to n9.r_2, tag 1 and every other value to a Publisher; a result of
      // the wrong type fails here with ClassCastException.
      switch (this.type) {
         case 0:
            return (n9.r_2)this.callback.invoke(input);
         case 1:
            return (org.reactivestreams.Publisher)this.callback.invoke(input);
         case 2:
            return (n9.r_2)this.callback.invoke(input);
         // Example: a tag of 5 reaches this branch, so the callback must return a Publisher for
         // that adapter.
         default:
            return (org.reactivestreams.Publisher)this.callback.invoke(input);
      }
   }

   /**
    * Unlike apply, this discards whatever the callback returns.
    */
   @Override
   public void b(Object input) {
      // All 29 numbered cases and the default run the same two steps, so the tag does not change
      // behaviour in this method.
      switch (this.type) {
         case 0:
            // Intrinsics.l is called first with the callback and the label "$tmp0". The invoke
            // below runs only if that call returns normally.
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 1:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 2:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 3:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 4:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 5:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 6:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 7:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 8:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 9:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 10:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 11:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 12:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 13:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 14:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 15:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 16:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 17:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 18:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 19:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 20:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 21:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 22:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 23:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 24:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 25:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 26:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 27:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         case 28:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
            return;
         // Tags outside 0 to 28 end up here and still follow the same call-then-invoke order.
         default:
            Intrinsics.l(this.callback, "$tmp0");
            this.callback.invoke(input);
      }
   }
}
