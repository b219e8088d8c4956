/*
 * Dialer state carrying one text value, stored as given, null included.
 */
package com.rennotor.ringover.ui.navigation.dialer;

public final class DialerStateText extends DialerState {
  public final String text;

  public DialerStateText(String text) {
    this.text = text;
  }
}
