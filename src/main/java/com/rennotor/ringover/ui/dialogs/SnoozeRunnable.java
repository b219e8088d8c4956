/*
 * Action run for the snooze view model, with the branch chosen by mode. Mode 0 sets the loading
 * data to false. Any other mode logs completion, refreshes the me view model, sets
 * DefaultBottomSheet.instance on the error data and sets snoozeSeconds to 31536000.
 */
package com.rennotor.ringover.ui.dialogs;

import com.rennotor.ringover.business.MeViewModel;

public final class SnoozeRunnable implements r9.a_2 {
    public final int mode;
    public final ChooseSnoozeBottomSheetDialogViewModelImpl owner;

    public SnoozeRunnable(ChooseSnoozeBottomSheetDialogViewModelImpl owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ChooseSnoozeBottomSheetDialogViewModelImpl viewModel = this.owner;
        switch (mode) {
            case 0:
                e7.t0_2.l(viewModel, "this$0");
                viewModel.loadingLiveData.setValue(Boolean.FALSE);
                return;
            default: {
                e7.t0_2.l(viewModel, "this$0");
                cc.c_2.a.a("updateSnooze => updateSnoozeUseCase => completed");
                MeViewModel meViewModel = viewModel.meViewModel;
                // meViewModel must be set on the view model before this runs. Otherwise this
                // branch ends in a throw before anything is refreshed or changed.
                if (meViewModel == null) {
                    e7.t0_2.J("meViewModel");
                    throw null;
                }
                meViewModel.refresh();
                viewModel.errorLiveData.setValue(DefaultBottomSheet.instance);
                viewModel.snoozeSeconds = 31536000;
                return;
            }
        }
    }
}
