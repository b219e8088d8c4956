/*
 * Singleton event that clearState posts when the header allows going back.
 */
package com.rennotor.ringover.ui.navigation.dialer;

public final class DialerStateTitleClick extends PowerDialerEvent {
  public static final DialerStateTitleClick INSTANCE = new DialerStateTitleClick();
}
