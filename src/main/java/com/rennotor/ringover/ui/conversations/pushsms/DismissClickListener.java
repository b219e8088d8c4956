/*
 * Dialog button listener whose variant is read on each click; every variant, including the
 * default, simply dismisses the dialog.
 */
package com.rennotor.ringover.ui.conversations.pushsms;


public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {

  public final int variant;

  public DismissClickListener(int variant) {
    this.variant = variant;
  }

  @Override()
  public final void onClick(android.content.DialogInterface dialog, int which) {
    switch (variant) {
      case 0:
        dialog.dismiss();
        return;
      case 1:
        dialog.dismiss();
        return;
      default:
        {
          PushSmsMessageActivity.Companion companion = PushSmsMessageActivity.Companion;
          dialog.dismiss();
          return;
        }
    }
  }
}
