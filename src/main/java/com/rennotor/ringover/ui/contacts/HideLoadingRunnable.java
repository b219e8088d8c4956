/*
 * RxJava Action that clears the loading flag of an IvrContactsViewModel by passing Boolean.FALSE
 * to its loadingLiveData. getIvrContacts attaches it with kind 0 on the cached path, and
 * getTeamIvrs attaches it with kind 1 on the network path. Both switch branches do identical work,
 * so kind only records which caller built it.
 */
package com.rennotor.ringover.ui.contacts;

import androidx.lifecycle.MutableLiveData;

import e7.Intrinsics;
import io.reactivex.functions.Action;

public final class HideLoadingRunnable implements Action {
    public final int kind;
    public final IvrContactsViewModel viewModel;

    public HideLoadingRunnable(IvrContactsViewModel viewModel, int kind) {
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
                androidx.lifecycle.d0_2 mutableLiveData = viewModel.loadingLiveData;
                Boolean bool = Boolean.FALSE;
                mutableLiveData.i(bool);
                return;
            default:
                Intrinsics.l(viewModel, "this$0");
                androidx.lifecycle.d0_2 mutableLiveData2 = viewModel.loadingLiveData;
                Boolean bool2 = Boolean.FALSE;
                mutableLiveData2.i(bool2);
                return;
        }
    }
}
