/*
 * Completion action for a call-log edit. It logs which edit finished, then asks the details
 * model's parent to fetch the call log again by its id.
 */
package com.rennotor.ringover.ui.calllogs;

import app.logging.Loggers;

import e7.Intrinsics;

import io.reactivex.functions.Action;

public final class CallLogUpdateRunnable implements Action {
    /**
     * A value of 0 selects the notes-added message; any other value selects the tags-saved
     * message.
     */
    public final int kind;
    public final CallLogDetailsViewModel viewModel;
    public final String callId;

    public CallLogUpdateRunnable(CallLogDetailsViewModel callLogDetailsViewModel, String str, int i) {
        this.kind = i;
        this.viewModel = callLogDetailsViewModel;
        this.callId = str;
    }

    @Override
    public final void run() {
        int i = this.kind;
        String str = this.callId;
        CallLogDetailsViewModel callLogDetailsViewModel = this.viewModel;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(callLogDetailsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(str, "$callId");
                Loggers.multiLogger.debug("addCallNotes => addCallLogNotesUseCase completed");
                // parentViewModel is read when the action runs, not when it is built, so a parent
                // attached later is still used. With no parent, nothing is fetched again.
                CallFlowStateViewModel parentViewModel = callLogDetailsViewModel.parentViewModel;
                if (parentViewModel != null) {
                    parentViewModel.getCallLogByCallId(str);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(callLogDetailsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(str, "$callId");
                // Apart from the log text, this branch behaves exactly like case 0.
                Loggers.multiLogger.debug("saveCallLogTags => merge completed");
                CallFlowStateViewModel parentViewModel2 = callLogDetailsViewModel.parentViewModel;
                if (parentViewModel2 != null) {
                    parentViewModel2.getCallLogByCallId(str);
                    return;
                }
                return;
        }
    }
}
