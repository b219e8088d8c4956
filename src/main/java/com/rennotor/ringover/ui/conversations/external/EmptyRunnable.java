/*
 * Implements r9.a_2 with a run method that does nothing and holds no state.
 */
package com.rennotor.ringover.ui.conversations.external;

public final class EmptyRunnable implements r9.a_2 {
   @Override
   public final void run() {
   }
}
