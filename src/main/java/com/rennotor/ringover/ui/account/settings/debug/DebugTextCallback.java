/*
 * Forwards text typed into the debug screen's numeric fields to the matching DebugViewModelBase
 * setter. Each instance is bound to one DebugFragment and one classId, both fixed at construction.
 * accept fetches the fragment's view model on every call, so it always uses whatever view model
 * the fragment returns at that moment. The raw string is passed on without parsing, and turning it
 * into a number is left to the view model.
 */
package com.rennotor.ringover.ui.account.settings.debug;

import com.rennotor.ringover.ui.components.ValueCallback;

import kotlin.jvm.internal.Intrinsics;

public final class DebugTextCallback implements ValueCallback {
    public final int classId;
    public final DebugFragment target;

    public DebugTextCallback(DebugFragment target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void accept(String value) {
        int classId = this.classId;
        DebugFragment debugFragment = this.target;
        // Ids map as follows: 0 sample rate, 1 bit rate, 2 packet loss, 3 channel count, 4 echo
        // tail length, 5 log level, 6 jitter-buffer init, 7 min pre, 8 max pre, 9 max.
        switch (classId) {
            case 0: {
                int classInit = DebugFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(debugFragment, "this$0");
                DebugViewModelBase viewModel = debugFragment.getViewModel();
                // A null value throws here before the setter runs, so the setters never see null;
                // an empty string, however, passes through unchanged.
                Intrinsics.checkNotNull(value);
                viewModel.setPjSipOpusSampleRateValue(value);
                return;
            }
            case 1: {
                int classInit = DebugFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(debugFragment, "this$0");
                DebugViewModelBase viewModel = debugFragment.getViewModel();
                Intrinsics.checkNotNull(value);
                viewModel.setPjSipOpusBitRateValue(value);
                return;
            }
            case 2: {
                int classInit = DebugFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(debugFragment, "this$0");
                DebugViewModelBase viewModel = debugFragment.getViewModel();
                Intrinsics.checkNotNull(value);
                viewModel.setPjSipOpusPacketLossValue(value);
                return;
            }
            case 3: {
                int classInit = DebugFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(debugFragment, "this$0");
                DebugViewModelBase viewModel = debugFragment.getViewModel();
                Intrinsics.checkNotNull(value);
                viewModel.setPjSipOpusChannelCntValue(value);
                return;
            }
            case 4: {
                int classInit = DebugFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(debugFragment, "this$0");
                DebugViewModelBase viewModel = debugFragment.getViewModel();
                Intrinsics.checkNotNull(value);
                // As with the int fields, the tail length goes out as text, even though
                // DebugSettingsState stores it as a long.
                viewModel.setPjSipEcTailLenValue(value);
                return;
            }
            case 5: {
                int classInit = DebugFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(debugFragment, "this$0");
                DebugViewModelBase viewModel = debugFragment.getViewModel();
                Intrinsics.checkNotNull(value);
                viewModel.setPjSipLogLevelValue(value);
                return;
            }
            case 6: {
                int classInit = DebugFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(debugFragment, "this$0");
                DebugViewModelBase viewModel = debugFragment.getViewModel();
                Intrinsics.checkNotNull(value);
                viewModel.setPjSipJbInitValue(value);
                return;
            }
            case 7: {
                int classInit = DebugFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(debugFragment, "this$0");
                DebugViewModelBase viewModel = debugFragment.getViewModel();
                Intrinsics.checkNotNull(value);
                viewModel.setPjSipJbMinPreValue(value);
                return;
            }
            case 8: {
                int classInit = DebugFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(debugFragment, "this$0");
                DebugViewModelBase viewModel = debugFragment.getViewModel();
                Intrinsics.checkNotNull(value);
                viewModel.setPjSipJbMaxPreValue(value);
                return;
            }
            case 9: {
                int classInit = DebugFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(debugFragment, "this$0");
                DebugViewModelBase viewModel = debugFragment.getViewModel();
                Intrinsics.checkNotNull(value);
                viewModel.setPjSipJbMaxValue(value);
                return;
            }
            // Every id from 10 up lands here and sets the Opus complexity, so a new field needs its own
            // case before default.
            default: {
                int classInit = DebugFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(debugFragment, "this$0");
                DebugViewModelBase viewModel = debugFragment.getViewModel();
                Intrinsics.checkNotNull(value);
                viewModel.setPjSipOpusComplexityValue(value);
                return;
            }
        }
    }
}
