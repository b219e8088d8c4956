/*
 * Completion action bound to a PushSmsMessageViewModelImpl, where run picks a branch from
 * caseIndex. Tag 1 logs that the archive finished and publishes IdleState to the view model's
 * event LiveData. Tags 0 and 2, and every other value, set the view model's enabled LiveData to
 * TRUE.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

import app.logging.Loggers;

import kotlin.jvm.internal.Intrinsics;

import actions.ResetAction;

public final class ViewModelRunnable implements ResetAction {
    public final int caseIndex;
    public final PushSmsMessageViewModelImpl viewModel;

    public ViewModelRunnable(PushSmsMessageViewModelImpl pushSmsMessageViewModelImpl, int n) {
        this.caseIndex = n;
        this.viewModel = pushSmsMessageViewModelImpl;
    }

    @Override
    public final void run() {
        int c = caseIndex;
        PushSmsMessageViewModelImpl viewModel1 = viewModel;
        switch (c) {
            case 0:
                // Throws if the view model reference is null, before any LiveData is touched.
                Intrinsics.checkNotNullParameter(viewModel1, "this$0");
                viewModel1._enabledLiveData.setValue(Boolean.TRUE);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(viewModel1, "this$0");
                Loggers.multiLogger.log("archiveUserPushSmsMessageUseCase => completed");
                viewModel1._eventLiveData.setValue(IdleState.INSTANCE);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(viewModel1, "this$0");
                viewModel1._enabledLiveData.setValue(Boolean.TRUE);
                break;
            // Has the same effect as tags 0 and 2, so any unlisted tag, such as 7, also sets
            // enabled to TRUE.
            default:
                Intrinsics.checkNotNullParameter(viewModel1, "this$0");
                viewModel1._enabledLiveData.setValue(Boolean.TRUE);
                break;
        }
    }
}
