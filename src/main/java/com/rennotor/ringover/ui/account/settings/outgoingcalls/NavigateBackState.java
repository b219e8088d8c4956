/*
 * Singleton event telling the screen to leave the outgoing-calls settings.
 */
package com.rennotor.ringover.ui.account.settings.outgoingcalls;

public final class NavigateBackState extends OutgoingCallsEvent {
    public static final NavigateBackState INSTANCE = new NavigateBackState();
}
