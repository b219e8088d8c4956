/*
 * Reset action that marks sending as finished by setting the view model's sendingLiveData to
 * false. Both index branches do exactly the same thing.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

import e7.Intrinsics;

import actions.ResetAction;

public final class LoadingResetRunnable implements ResetAction {

    public final int index;
    public final PostEmailViewModelImpl viewModel;

    public LoadingResetRunnable(PostEmailViewModelImpl viewModel,int index){
        this.index=index;
        this.viewModel=viewModel;
    }

    @Override
    public void run() {
        switch (index){
            case 0:
                // Throws if the view model is null.
                Intrinsics.checkNotNullParameter(viewModel,"this$0");
                // Every index ends here, so the index does not change the outcome.
                viewModel.sendingLiveData.setValue(Boolean.FALSE);
                break;
            default:
                Intrinsics.checkNotNullParameter(viewModel,"this$0");
                viewModel.sendingLiveData.setValue(Boolean.FALSE);
        }
    }
}
