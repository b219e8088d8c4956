/*
 * Stateless forwarding state shown while loading; one shared instance serves everywhere.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

public final class CallForwardingLoading extends CallForwardingState {
    public static final CallForwardingLoading instance = new CallForwardingLoading();
}
