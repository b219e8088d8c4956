/*
 * Single shared instance that marks the idle push SMS state.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

public final class IdleState extends com.rennotor.ringover.ui.conversations.pushsms.PushSmsState {

  public static final com.rennotor.ringover.ui.conversations.pushsms.IdleState INSTANCE = new IdleState();
}
