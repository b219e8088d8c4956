/*
 * Single shared instance that marks the loading push SMS state.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

public final class LoadingState extends com.rennotor.ringover.ui.conversations.pushsms.PushSmsState {

  public static final com.rennotor.ringover.ui.conversations.pushsms.LoadingState INSTANCE = new LoadingState();
}
