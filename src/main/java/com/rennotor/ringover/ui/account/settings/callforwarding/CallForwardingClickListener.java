package com.rennotor.ringover.ui.account.settings.callforwarding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener for six forwarding actions, chosen by kind.
 */
public final class CallForwardingClickListener implements View.OnClickListener {
    public final int kind;
    public final CallForwardingSettingsFragment fragment;

    public CallForwardingClickListener(CallForwardingSettingsFragment callForwardingSettingsFragment, int i) {
        this.kind = i;
        this.fragment = callForwardingSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // 0 save, 1 and 2 pick targets, 3 and 4 toggle, anything else closes.
            case 0:
                int i = CallForwardingSettingsFragment.classInit;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.getViewModel().save();
                return;
            case 1:
                int i2 = CallForwardingSettingsFragment.classInit;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.getViewModel().selectTransferAllTarget();
                return;
            case 2:
                int i3 = CallForwardingSettingsFragment.classInit;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.getViewModel().selectTransferNoAnswerTarget();
                return;
            case 3:
                int i4 = CallForwardingSettingsFragment.classInit;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.getViewModel().toggleTransferAll();
                return;
            case 4:
                int i5 = CallForwardingSettingsFragment.classInit;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.getViewModel().toggleTransferNoAnswer();
                return;
            default:
                int i6 = CallForwardingSettingsFragment.classInit;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.getViewModel().close();
                return;
        }
    }
}
