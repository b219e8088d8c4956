/*
 * Base type shared by the navigation, ring-duration and missing-state effects of the
 * incoming-calls settings.
 */
package com.rennotor.ringover.ui.account.settings.incomingcalls;

public abstract class IncomingCallsEffect {
}
