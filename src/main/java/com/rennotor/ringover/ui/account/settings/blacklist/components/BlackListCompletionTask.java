/*
 * Runs as an RxJava completion action for BlackListViewModel and picks its work by the kind passed
 * to the constructor. Kinds 0 and 2 switch the loading flag off. Kind 1 ends an add, and every
 * other kind ends a removal. Both of those paths log and then call the optional onCompleted
 * callback.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.logging.Loggers;

public final class BlackListCompletionTask implements Action {
    public final int kind;
    public final BlackListViewModel viewModel;

    public BlackListCompletionTask(BlackListViewModel blackListViewModel, int i) {
        this.kind = i;
        this.viewModel = blackListViewModel;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        int i = this.kind;
        BlackListViewModel blackListViewModel = this.viewModel;
        // Unknown kinds, such as 3 or 7, fall to the default and act as a finished removal.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(blackListViewModel, "this$0");
                blackListViewModel.loadingState.setValue(Boolean.FALSE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(blackListViewModel, "this$0");
                Loggers.multiLogger.log("addNumberToBlackListUseCase => completed");
                // The view model's constructor does not check onCompleted for null, so it is
                // called only when set.
                Function0 function0 = blackListViewModel.onCompleted;
                if (function0 != null) {
                    function0.invoke();
                }
                // The added event is posted after the callback has returned, so its observers see
                // it last.
                blackListViewModel.addSuccessEvent.setValue(BlackListAdded.instance);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(blackListViewModel, "this$0");
                blackListViewModel.loadingState.setValue(Boolean.FALSE);
                return;
            default:
                Intrinsics.checkNotNullParameter(blackListViewModel, "this$0");
                Loggers.multiLogger.log("removeNumberFromBlackList => completed");
                Function0 function02 = blackListViewModel.onCompleted;
                if (function02 != null) {
                    function02.invoke();
                }
                return;
        }
    }
}
