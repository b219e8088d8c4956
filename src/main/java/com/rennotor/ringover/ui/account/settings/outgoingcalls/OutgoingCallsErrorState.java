/*
 * Event posted when a toggle is tapped before any screen state exists.
 */
package com.rennotor.ringover.ui.account.settings.outgoingcalls;

public final class OutgoingCallsErrorState extends OutgoingCallsEvent {
    public final String message = "Ringover error\nno state available!";
}
