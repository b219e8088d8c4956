/*
 * Handles a click by turning the listener's fixed type index into a call log star and asking the
 * ChooseStarsDialog's view model to toggle that star. The index and the dialog are set once in the
 * constructor, and onClick reads both on every click, so one class can serve several buttons, each
 * built with its own index.
 */
package com.rennotor.ringover.ui.dialogs;

import android.view.View;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class CallLogStarClickListener implements View.OnClickListener {
    /**
     * Index chosen at construction: 0 to 3 pick Star1, Star2, Star3 and Warning, and any other
     * value picks Check.
     */
    public final int type;
    public final ChooseStarsDialog dialog;

    public CallLogStarClickListener(ChooseStarsDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ChooseStarsDialog dialog = this.dialog;
        // Each type sets a different call log star
        switch (type) {
            case 0:
                // Fails if the dialog is null, before the view model is touched.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.getViewModel().toggleStar(RingoverApiResponse.CallLogResponse.CallLogStar.Star1);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.getViewModel().toggleStar(RingoverApiResponse.CallLogResponse.CallLogStar.Star2);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.getViewModel().toggleStar(RingoverApiResponse.CallLogResponse.CallLogStar.Star3);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.getViewModel().toggleStar(RingoverApiResponse.CallLogResponse.CallLogStar.Warning);
                return;
            // Type 4, and also any negative or larger value, lands here and toggles Check.
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.getViewModel().toggleStar(RingoverApiResponse.CallLogResponse.CallLogStar.Check);
                return;
        }
    }
}
