/*
 * Reset action that sets the target view model's contactLiveData to false when run. It holds a
 * variant code, and run switches on it, but each of the four branches performs the same null check
 * on the target and writes the same value. Any variant number therefore has the same effect.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

import actions.ResetAction;

import kotlin.jvm.internal.Intrinsics;

public final class ResetFlagRunnable implements ResetAction {

  public final int variant;

  public final com.rennotor.ringover.ui.conversations.pushsms.PushSmsViewModelImpl target;

  public ResetFlagRunnable(com.rennotor.ringover.ui.conversations.pushsms.PushSmsViewModelImpl target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final void run() {
    // The fields are copied into locals before the switch; the outcome does not depend on which
    // case matches.
    int variant = this.variant;
    com.rennotor.ringover.ui.conversations.pushsms.PushSmsViewModelImpl target = this.target;
    switch (variant) {
      case 0:
        Intrinsics.checkNotNullParameter(target, "this$0");
        target.contactLiveData.setValue(Boolean.FALSE);
        return;
      case 1:
        Intrinsics.checkNotNullParameter(target, "this$0");
        target.contactLiveData.setValue(Boolean.FALSE);
        return;
      case 2:
        Intrinsics.checkNotNullParameter(target, "this$0");
        target.contactLiveData.setValue(Boolean.FALSE);
        return;
      default:
        Intrinsics.checkNotNullParameter(target, "this$0");
        target.contactLiveData.setValue(Boolean.FALSE);
        return;
    }
  }
}
