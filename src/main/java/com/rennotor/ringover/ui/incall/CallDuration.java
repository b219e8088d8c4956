/*
 * In-call UI event that carries a single start timestamp in milliseconds.
 */
package com.rennotor.ringover.ui.incall;

public final class CallDuration extends InCallUiEvent {
    public final long startTimeMillis;

    public CallDuration(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

}
