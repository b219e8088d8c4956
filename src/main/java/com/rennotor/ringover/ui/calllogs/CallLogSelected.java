/*
 * A CallLogUiState that carries the id of one call.
 */
package com.rennotor.ringover.ui.calllogs;

public final class CallLogSelected extends CallLogUiState {
    public final long callId;

    public CallLogSelected(long callId) {
        this.callId = callId;
    }
}
