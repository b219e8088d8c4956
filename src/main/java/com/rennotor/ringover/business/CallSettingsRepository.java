/*
 * Exposes the current call, the call list and the call actions: event, state, hold and DTMF. The
 * two default methods add no logic of their own, so an implementer changes their results only
 * through getCurrentCall and getCallList.
 */
package com.rennotor.ringover.business;

import java.util.List;

/**
 * The calls of the SIP view model as the screens and receivers that act on the current call see
 * them; {@link SipViewModel} has every member, so it is what stands behind this type.
 */
public interface CallSettingsRepository {
    RingoverCall getCurrentCall();

    java.util.ArrayList getCallList();

    void onCallEvent(RingoverCall call, String event);

    void updateCallState(RingoverCall call, String state);

    void setHold(RingoverCall call, boolean enabled);

    void sendDtmf(String digits);

    /** The call in progress, or null. */
    default RingoverCall findCurrentCall() {
        return getCurrentCall();
    }

    /** Every call held, the current one included. */
    @SuppressWarnings("unchecked")
    default List<RingoverCall> getActiveCalls() {
        // The unchecked cast returns the same list object, neither copied nor checked, so changes
        // show through both getters; an element of another type fails only when it is read as a
        // RingoverCall.
        return (List<RingoverCall>) getCallList();
    }
}
