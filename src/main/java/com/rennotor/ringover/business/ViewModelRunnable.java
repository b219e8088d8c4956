/*
 * Runs one of two completion steps for a SipViewModelImpl, chosen by variant. Variant 0 logs the
 * finished desktop transfer and passes a ToastMessage built from a localized string to the view
 * model's errorLiveData. Any other variant deletes the cached power dialer campaign number list
 * and, only when the meViewModel events LiveData already holds a value, launches a coroutine that
 * updates that list after a delay.
 */
package com.rennotor.ringover.business;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.sipmanager.SipManager;
import com.rennotor.ringover.R;

import app.logging.Loggers;

import actions.ResetAction;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelRunnable implements ResetAction {
  public final int variant;
  
  public final SipViewModelImpl viewModel;
  
  public ViewModelRunnable(SipViewModelImpl viewModel, int variant) {
    this.variant = variant;
    this.viewModel = viewModel;
  }
  
  public final void run() {
    int i = this.variant;
    SipViewModelImpl callFlowViewModel = this.viewModel;
    switch (i) {
      case 0:
        Intrinsics.checkNotNullParameter(callFlowViewModel, "this$0");
        Loggers.multiLogger.debug("transferCallToDesktop => handoverUseCase completed");
        // The text comes from the view model's context, so it follows the device language.
        String message = callFlowViewModel.context.getString(R.string.incall_transfering_to_desktop);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        callFlowViewModel.errorLiveData.i(new ToastMessage(message));
        break;
      default:
        Intrinsics.checkNotNullParameter(callFlowViewModel, "this$0");
        Loggers.multiLogger.debug("updatePowerDialerCallListUseCase => completed");
        // The cache entry is removed before the check below, so it is gone even when no update is
        // launched.
        CacheHelper.instance.deleteCacheFile("POWER_DIALER_CAMPAIGN_LIST_NUMBER");
        MeViewModel meViewModel = callFlowViewModel.meViewModel;
        // meViewModel is assigned after construction; running this step before that throws an
        // uninitialized-property exception instead of continuing.
        if (meViewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("meViewModel");
          throw null;
        }
        // With no events value yet, the list update is skipped and only the debug log of
        // completion remains.
        if (meViewModel.getEventsLiveData().getValue() != null) {
          Loggers.multiLogger.debug("updatePowerDialerCallListUseCase => me available!");
          SipManager.launch(callFlowViewModel, (scope, continuation) -> UpdatePowerDialerCallListAfterDelayKt.updatePowerDialerCallListAfterDelay(callFlowViewModel, continuation));
        } 
        break;
    } 
  }
}
