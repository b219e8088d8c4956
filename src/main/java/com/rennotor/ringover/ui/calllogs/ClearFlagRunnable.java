/*
 * An RxJava Action that, when run, passes Boolean.FALSE to the loading holder of the
 * CallLogDetailsHistoryViewModelImpl it was built with. The index picks a switch branch, but both
 * branches do the same thing, so every index has one effect. A null owner fails only when run, at
 * checkNotNullParameter.
 */
package com.rennotor.ringover.ui.calllogs;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ClearFlagRunnable implements Action {
    public final int index;
    public final CallLogDetailsHistoryViewModelImpl owner;

    public ClearFlagRunnable(CallLogDetailsHistoryViewModelImpl owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int index;
        index = this.index;
        CallLogDetailsHistoryViewModelImpl owner;
        owner = this.owner;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.loading.i(Boolean.FALSE);
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.loading.i(Boolean.FALSE);
                return;
        }
    }
}
