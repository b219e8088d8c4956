/*
 * Binds one call log response to the fragment at construction, so the share and delete callbacks
 * always act on that same response through the fragment's view model, and showMessage only passes
 * the text on to the fragment.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

/**
 * Carries out, on the call log list, what the actions sheet reports for one call log.
 */
public final class CallLogStateHandler implements CallLogCallback {
    public final CallLogsFragment callLogsFragment;
    public final RingoverApiResponse.CallLogResponse callLogResponse;

    /**
     * One handler serves one call log; build a new one for each entry.
     */
    public CallLogStateHandler(CallLogsFragment callLogsFragment, RingoverApiResponse.CallLogResponse callLogResponse) {
        this.callLogsFragment = callLogsFragment;
        this.callLogResponse = callLogResponse;
    }

    @Override
    public void shareCallLog() {
        callLogsFragment.getCallLogsViewModel().shareCallLog(callLogResponse);
    }

    @Override
    public void deleteCallLog() {
        callLogsFragment.getCallLogsViewModel().deleteCallLog(callLogResponse);
    }

    @Override
    public void showMessage(String message) {
        callLogsFragment.showMessage(message);
    }
}
