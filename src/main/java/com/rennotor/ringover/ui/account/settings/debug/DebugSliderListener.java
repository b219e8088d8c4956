/*
 * Routes a RangeSlider's new level to the debug view model. There is one instance per slider, and
 * classId decides whether the value becomes the call audio receive level or the transmit level.
 */
package com.rennotor.ringover.ui.account.settings.debug;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class DebugSliderListener implements a_2 {
    public final int classId;
    public final DebugFragment target;

    public DebugSliderListener(DebugFragment target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    public final void a(RangeSlider rangeSlider, float level) {
        int classId = this.classId;
        DebugFragment debugFragment = this.target;
        // Only 0 selects RX, and every other id, not just 1, sets TX. The float is forwarded
        // unchanged, with no clamping here.
        switch (classId) {
            case 0: {
                int classInit = DebugFragment.DEFAULT_ARG;
                // Both checks fail fast when the fragment or the slider is null, before the view
                // model is touched.
                Intrinsics.checkNotNullParameter(debugFragment, "this$0");
                Intrinsics.checkNotNullParameter(rangeSlider, "<anonymous parameter 0>");
                debugFragment.getViewModel().setCallAudioRxLevel(level);
                return;
            }
            default: {
                int classInit = DebugFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(debugFragment, "this$0");
                Intrinsics.checkNotNullParameter(rangeSlider, "<anonymous parameter 0>");
                debugFragment.getViewModel().setCallAudioTxLevel(level);
                return;
            }
        }
    }
}
