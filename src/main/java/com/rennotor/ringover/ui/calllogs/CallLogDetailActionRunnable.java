/*
 * Runs a follow-up step on a call-log detail view model once an action has finished, and the
 * integer type fixed at construction picks the step. Types 0 to 6 and 8 to 10 each hand
 * Boolean.FALSE to loadingLiveData. Type 7 logs that a delete completed and hands
 * OnDelete.INSTANCE to actionLiveData. Any other type logs that a blacklist add completed and
 * hands OnBlockAction.INSTANCE to actionLiveData.
 */
package com.rennotor.ringover.ui.calllogs;

import app.logging.Loggers;
import kotlin.jvm.internal.Intrinsics;

public final class CallLogDetailActionRunnable implements r9.a_2 {
    /**
     * Selects the branch in run. Any value outside 0 to 10 falls to the blocking branch, so both
     * 11 and -1 emit OnBlockAction.
     */
    public final int type;
    /**
     * The view model whose live data run writes to. It is checked for null on each run and not at
     * construction, so a null here fails only when run executes.
     */
    public final CallLogDetailsViewModelImpl viewModel;

    public CallLogDetailActionRunnable(CallLogDetailsViewModelImpl callLogDetailsViewModelImpl, int type) {
        this.type = type;
        this.viewModel = callLogDetailsViewModelImpl;
    }

    @Override
    public final void run() {
        CallLogDetailsViewModelImpl viewModel = this.viewModel;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.loadingLiveData.i(Boolean.FALSE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.loadingLiveData.i(Boolean.FALSE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.loadingLiveData.i(Boolean.FALSE);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.loadingLiveData.i(Boolean.FALSE);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.loadingLiveData.i(Boolean.FALSE);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.loadingLiveData.i(Boolean.FALSE);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.loadingLiveData.i(Boolean.FALSE);
                return;
            // Apart from the default, type 7 is the only branch that leaves loadingLiveData
            // untouched. It signals completion through actionLiveData instead.
            case 7:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Loggers.multiLogger.log("deleteCallLog => deleteCallLogUseCase: completed");
                viewModel.actionLiveData.i(OnDelete.INSTANCE);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.loadingLiveData.i(Boolean.FALSE);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.loadingLiveData.i(Boolean.FALSE);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.loadingLiveData.i(Boolean.FALSE);
                return;
            default:
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Loggers.multiLogger.log("addNumberToBlackList => addNumberToBlackListUseCase: completed");
                viewModel.actionLiveData.i(OnBlockAction.INSTANCE);
                return;
        }
    }
}
