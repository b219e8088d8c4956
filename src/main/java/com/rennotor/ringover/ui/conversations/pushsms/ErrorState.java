/*
 * Single shared instance that marks the push SMS error state.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

public final class ErrorState extends com.rennotor.ringover.ui.conversations.pushsms.PushSmsState {

  public static final com.rennotor.ringover.ui.conversations.pushsms.ErrorState INSTANCE = new ErrorState();
}
