/*
 * Completion action for CallLogActionsDialogViewModelImpl. When kind is 0, it logs the delete
 * completion and sends OnDeleteEvent to the view model's events; any other kind logs the
 * block-number completion and sends OnBlockEvent.
 */
package com.rennotor.ringover.ui.calllogs;

public final class CompletionRunnable implements r9.a_2 {
    public final int kind;

    public CompletionRunnable(CallLogActionsDialogViewModelImpl viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    public final CallLogActionsDialogViewModelImpl viewModel;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CallLogActionsDialogViewModelImpl viewModel = this.viewModel;
                e7.t0_2.l(viewModel, "this$0");
                cc.c_2.a.a("clickOnDelete => deleteCallLogUseCase: completed");
                viewModel.events.i(OnDeleteEvent.INSTANCE);
                return;
            default:
                CallLogActionsDialogViewModelImpl viewModel2 = this.viewModel;
                e7.t0_2.l(viewModel2, "this$0");
                cc.c_2.a.a("clickOnBlockNumber => addNumberToBlackListUseCase: completed");
                viewModel2.events.i(OnBlockEvent.INSTANCE);
                return;
        }
    }
}
