/*
 * Single shared effect that asks the screen to open the ring-duration selection.
 */
package com.rennotor.ringover.ui.account.settings.incomingcalls;

public final class RingDurationEffect extends IncomingCallsEffect {
    public static final RingDurationEffect openRingDurationEffect = new RingDurationEffect();
}
