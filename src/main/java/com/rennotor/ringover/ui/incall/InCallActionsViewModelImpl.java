/*
 * Publishes next-button states on actionLiveData: clickOnDialer posts NextEnabledEvent and
 * clickOnContact posts NextDisabledEvent. clickOnTransferTitle returns that same live data so
 * observers can follow these posts. The context passed to the constructor is only logged about,
 * never kept.
 */
package com.rennotor.ringover.ui.incall;

import android.content.Context;


import app.logging.Loggers;

public final class InCallActionsViewModelImpl extends InCallViewModelBase {
   public final androidx.lifecycle.d0_2 actionLiveData = new androidx.lifecycle.d0_2();
   public final p9.a_2 pendingActions = new p9.a_2();

   @Override
   public final void onCleared() {
      this.pendingActions.d();
   }

   @Override
   public final void clickOnDialer() {
      Loggers.multiLogger.log("clickOnNext =>");
      this.actionLiveData.i(NextEnabledEvent.instance);
   }

   @Override
   public final void clickOnContact() {
      Loggers.multiLogger.log("clickOnNext =>");
      this.actionLiveData.i(NextDisabledEvent.instance);
   }

   @Override
   public final androidx.lifecycle.x_2 clickOnTransferTitle() {
      return this.actionLiveData;
   }

   public InCallActionsViewModelImpl(Context context) {
      super();
      e7.t0_2.l(context, "context");
      Loggers.multiLogger.log("init InCallActionsViewModelImpl => " + this);
   }
}
