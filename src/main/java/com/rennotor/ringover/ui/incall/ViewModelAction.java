/*
 * ResetAction bound to one view model and a numeric id, where run picks its behavior by id. Ids 0,
 * 1 and 2 each pass Boolean.FALSE to errorState.i of an InCallTagsViewModelImpl, 3 logs the merge
 * and calls onCallTagsMerged on it, and any other id sets an InCallPickupContactViewModelImpl's
 * contacts value to FALSE.
 */
package com.rennotor.ringover.ui.incall;

import androidx.lifecycle.ViewModel;
import e7.Intrinsics;
import actions.ResetAction;

public final class ViewModelAction implements ResetAction {
    public final int id;
    public final ViewModel target;

    /**
     * The target must be of the class that its id's branch casts to; a mismatch is not caught here
     * but fails with ClassCastException when run executes.
     */
    public ViewModelAction(ViewModel target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        int id = this.id;
        ViewModel target = this.target;
        switch (id) {
            case 0: {
                InCallTagsViewModelImpl viewModel = (InCallTagsViewModelImpl) target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.errorState.i(Boolean.FALSE);
                return;
            }
            case 1: {
                InCallTagsViewModelImpl viewModel = (InCallTagsViewModelImpl) target;
                Intrinsics.checkNotNullParameter(viewModel, "$this_run");
                viewModel.errorState.i(Boolean.FALSE);
                return;
            }
            case 2: {
                InCallTagsViewModelImpl viewModel = (InCallTagsViewModelImpl) target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.errorState.i(Boolean.FALSE);
                return;
            }
            case 3: {
                InCallTagsViewModelImpl viewModel = (InCallTagsViewModelImpl) target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                app.logging.Loggers.multiLogger.log("updateCallTags => merge completed");
                viewModel.onCallTagsMerged();
                return;
            }
            // Any id outside 0 to 3, negatives included, lands here.
            default: {
                InCallPickupContactViewModelImpl viewModel = (InCallPickupContactViewModelImpl) target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.getContacts().setValue(Boolean.FALSE);
                return;
            }
        }
    }
}
