/*
 * Action that passes false to the loading flag of one of two view-model types, chosen by kind.
 */
package com.rennotor.ringover.ui.calllogs;

import androidx.lifecycle.ViewModel;

import e7.Intrinsics;

import io.reactivex.functions.Action;

public final class ResetLoadingRunnable implements Action {
    public final int kind;
    public final ViewModel viewModel;

    public ResetLoadingRunnable(ViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                // Kind 0 needs a CallLogDetailsCallFlowViewModel, and any other kind needs a
                // CallLogsViewModelImpl. A mismatched model throws ClassCastException when the
                // action runs.
                CallLogDetailsCallFlowViewModel callLogDetailsCallFlowViewModel = (CallLogDetailsCallFlowViewModel) viewModel;
                Intrinsics.checkNotNullParameter(callLogDetailsCallFlowViewModel, "this$0");
                callLogDetailsCallFlowViewModel.callFlowLiveData.i(false);
                return;
            default:
                CallLogsViewModelImpl callLogsViewModelImpl = (CallLogsViewModelImpl) viewModel;
                Intrinsics.checkNotNullParameter(callLogsViewModelImpl, "this$0");
                callLogsViewModelImpl.loadingState.i(false);
                return;
        }
    }
}
