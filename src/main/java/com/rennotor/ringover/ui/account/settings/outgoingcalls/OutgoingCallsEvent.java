/*
 * Common base of the one-shot events the view model posts for the screen.
 */
package com.rennotor.ringover.ui.account.settings.outgoingcalls;

public abstract class OutgoingCallsEvent {
}
