/*
 * A UiEvent holding one primitive long timestamp, which cannot be null.
 */
package com.rennotor.ringover.ui.conversations;

public final class TimestampState extends UiEvent {
    public final long timestamp;

    public TimestampState(long timestamp2) {
        this.timestamp = timestamp2;
    }
}
