/*
 * Call log UI state variant carrying a single long timestamp value.
 */
package com.rennotor.ringover.ui.calllogs;

public final class TimestampState extends CallLogUiState {
    public final long timestamp;

    public TimestampState(long timestamp) {
        this.timestamp = timestamp;
    }
}
