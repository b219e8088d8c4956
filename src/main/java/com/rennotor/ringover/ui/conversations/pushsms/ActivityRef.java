/*
 * Holder that keeps a reference to one NewPushSmsActivity in a final field.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

public final class ActivityRef {

  public final com.rennotor.ringover.ui.conversations.pushsms.NewPushSmsActivity activity;

  public ActivityRef(com.rennotor.ringover.ui.conversations.pushsms.NewPushSmsActivity activity) {
    this.activity = activity;
  }
}
