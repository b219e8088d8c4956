package com.rennotor.ringover.ui.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

/**
 * Holds the call log list fragment and one call log response, which are passed in when this
 * callback is created.
 */
public final class CallLogStateHandler implements CallLogCallback {
    public final CallLogsFragment callLogsFragment;
    public final RingoverApiResponse.CallLogResponse callLogResponse;

    public CallLogStateHandler(CallLogsFragment callLogsFragment, RingoverApiResponse.CallLogResponse callLogResponse) {
        this.callLogsFragment = callLogsFragment;
        this.callLogResponse = callLogResponse;
    }
}
