/*
 * A CallState holding the RingoverCall given to its constructor.
 */
package com.rennotor.ringover.business;

public final class CallEndedState extends CallState {

    public final RingoverCall call;

    public CallEndedState(RingoverCall ringoverCall) {
        this.call = ringoverCall;
    }
}
