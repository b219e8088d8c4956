/*
 * Lets a Kotlin no-argument function act as a View long-click listener. Each long click runs the
 * function once and reports the event as handled.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Adapts a Function0 to a long-click listener. Returning true consumes the event, so no click
 * follows the long press.
 */
public final class UnitLongClickListener implements View.OnLongClickListener {
   /**
    * Any int is accepted; every value, including those above 7, behaves identically.
    */
   public final int variant;
   public final Function0 unit;

   public UnitLongClickListener(Function0 unit, int variant) {
      this.variant = variant;
      this.unit = unit;
   }

   // Every variant runs the wrapped action and consumes the long click.
   @Override
   public final boolean onLongClick(View view) {
      int variant = this.variant;
      Function0 unit = this.unit;
      switch (variant) {
         case 0:
            {
               // If the action throws, the exception propagates to the view and true is never
               // returned.
               unit.invoke();
               return true;
            }
         case 1:
            {
               unit.invoke();
               return true;
            }
         case 2:
            {
               unit.invoke();
               return true;
            }
         case 3:
            {
               unit.invoke();
               return true;
            }
         case 4:
            {
               unit.invoke();
               return true;
            }
         case 5:
            {
               unit.invoke();
               return true;
            }
         case 6:
            {
               unit.invoke();
               return true;
            }
         case 7:
            {
               unit.invoke();
               return true;
            }
         default:
            {
               unit.invoke();
               return true;
            }
      }
   }
}
