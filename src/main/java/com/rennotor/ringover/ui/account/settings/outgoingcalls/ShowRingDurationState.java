/*
 * Singleton event asking the screen to offer the ring-duration choice.
 */
package com.rennotor.ringover.ui.account.settings.outgoingcalls;

public final class ShowRingDurationState extends OutgoingCallsEvent {
    public static final ShowRingDurationState INSTANCE = new ShowRingDurationState();
}
