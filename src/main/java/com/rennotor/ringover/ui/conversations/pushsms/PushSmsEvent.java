/*
 * Abstract base, with no members, for the push-SMS events.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

public abstract class PushSmsEvent {}
