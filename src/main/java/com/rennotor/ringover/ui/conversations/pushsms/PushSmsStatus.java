package com.rennotor.ringover.ui.conversations.pushsms;

/**
 * Abstract status base with no members, derived from PushSmsState.
 */
public abstract class PushSmsStatus extends PushSmsState {

}
