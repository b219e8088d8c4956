/*
 * ResetAction that clears a flag: run sets nameLiveData of the given TeamMemberContactViewModel to
 * false.
 */
package com.rennotor.ringover.ui.dialogs;

import kotlin.jvm.internal.Intrinsics;
import actions.ResetAction;

public final class ClearFlagRunnable implements ResetAction {
    public final int kind;
    public final TeamMemberContactViewModel owner;

    public ClearFlagRunnable(TeamMemberContactViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        TeamMemberContactViewModel owner = this.owner;
        // Both branches do the same thing, so kind 0 and every other value give the same result.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.nameLiveData.setValue(Boolean.FALSE);
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.nameLiveData.setValue(Boolean.FALSE);
                return;
        }
    }
}
