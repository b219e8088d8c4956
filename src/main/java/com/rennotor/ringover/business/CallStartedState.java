/*
 * A CallState holding the RingoverCall passed to its constructor, stored unchanged.
 */
package com.rennotor.ringover.business;

public final class CallStartedState extends CallState {

    public final RingoverCall call;

    public CallStartedState(RingoverCall ringoverCall) {
        this.call = ringoverCall;
    }
}
