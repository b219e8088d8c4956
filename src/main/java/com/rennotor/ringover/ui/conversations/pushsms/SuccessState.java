/*
 * Single shared instance that marks the successful push SMS state.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

public final class SuccessState extends com.rennotor.ringover.ui.conversations.pushsms.PushSmsState {

  public static final com.rennotor.ringover.ui.conversations.pushsms.SuccessState INSTANCE = new SuccessState();
}
