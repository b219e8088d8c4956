/*
 * Dialog button handler serving two owners chosen by kind. In both branches the dialog is
 * dismissed first, then the action runs on the owner object cast to the type the kind implies.
 */
package com.rennotor.ringover.ui.incall;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

// Kind 0 clears the tags of the tags fragment; any other kind closes the in-call activity.
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Must be an InCallTagsFragment for kind 0 and an InCallActivity otherwise, or the cast in
     * onClick throws ClassCastException.
     */
    public final Object owner;

    public DialogActionListener(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object obj = this.owner;
        switch (kind) {
            case 0:
                InCallTagsFragment fragment = (InCallTagsFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialog.dismiss();
                int initialIndex = InCallTagsFragment.INITIAL_INDEX;
                fragment.getViewModel().clearTags();
                return;
            default:
                InCallActivity activity = (InCallActivity) obj;
                int defaultFlags = InCallActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                activity.finish();
                return;
        }
    }
}
