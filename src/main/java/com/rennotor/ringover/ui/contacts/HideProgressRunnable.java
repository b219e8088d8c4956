/*
 * Does the same job as HideLoadingRunnable: run passes Boolean.FALSE to the view model's
 * loadingLiveData, and both values of kind lead to that identical step. The Action holds a
 * reference to the view model for as long as the Action itself is kept.
 */
package com.rennotor.ringover.ui.contacts;

import e7.Intrinsics;
import io.reactivex.functions.Action;

public final class HideProgressRunnable implements Action {

    public final int kind;
    public final IvrContactsViewModel viewModel;

    public HideProgressRunnable(IvrContactsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        int i = this.kind;
        IvrContactsViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                Intrinsics.l(viewModel, "this$0");
                viewModel.loadingLiveData.i(Boolean.FALSE);
                return;
            default:
                Intrinsics.l(viewModel, "this$0");
                viewModel.loadingLiveData.i(Boolean.FALSE);
                return;
        }
    }
}
