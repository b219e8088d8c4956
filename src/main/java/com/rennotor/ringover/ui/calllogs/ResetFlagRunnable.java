/*
 * Action that clears a boolean flag on a call-log details model by passing false to one of its
 * live-data holders. The kind value chooses which holder.
 */
package com.rennotor.ringover.ui.calllogs;

import e7.Intrinsics;
import io.reactivex.functions.Action;

public final class ResetFlagRunnable implements Action {
    public final int kind;
    public final CallLogDetailsViewModel viewModel;

    public ResetFlagRunnable(CallLogDetailsViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        int i = this.kind;
        CallLogDetailsViewModel viewModel = this.viewModel;
        switch (i) {
            // Kind 0 is the only kind that targets transcriptionLiveData.
            case 0:
                CallLogDetailsViewModel callLogDetailsViewModel = viewModel;
                Intrinsics.checkNotNullParameter(callLogDetailsViewModel, "this$0");
                callLogDetailsViewModel.transcriptionLiveData.i(false);
                return;
            // Kinds 1 and 2, and every other value, all target tagsLiveData, so they behave
            // identically.
            case 1:
                CallLogDetailsViewModel callLogDetailsViewModel2 = viewModel;
                Intrinsics.checkNotNullParameter(callLogDetailsViewModel2, "this$0");
                callLogDetailsViewModel2.tagsLiveData.i(false);
                return;
            case 2:
                CallLogDetailsViewModel callLogDetailsViewModel3 = viewModel;
                Intrinsics.checkNotNullParameter(callLogDetailsViewModel3, "this$0");
                callLogDetailsViewModel3.tagsLiveData.i(false);
                return;
            default:
                CallLogDetailsViewModel callLogDetailsViewModel4 = viewModel;
                Intrinsics.checkNotNullParameter(callLogDetailsViewModel4, "this$0");
                callLogDetailsViewModel4.tagsLiveData.i(false);
                return;
        }
    }
}
