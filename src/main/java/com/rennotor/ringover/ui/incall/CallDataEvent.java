/*
 * In-call UI event that carries one RingoverCall, fixed at construction, as its public payload.
 */
package com.rennotor.ringover.ui.incall;

import com.rennotor.ringover.business.RingoverCall;

public final class CallDataEvent extends InCallUiEvent {
    public final RingoverCall payload;

    public CallDataEvent(RingoverCall payload) {
        this.payload = payload;
    }
}
