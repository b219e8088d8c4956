package com.rennotor.ringover.ui.account.settings.callforwarding;

/**
 * Base for the call forwarding screen states.
 */
public abstract class CallForwardingState {
}
