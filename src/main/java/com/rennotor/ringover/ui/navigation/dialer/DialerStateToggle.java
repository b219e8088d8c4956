/*
 * Dialer state carrying one visibility flag fixed at construction.
 */
package com.rennotor.ringover.ui.navigation.dialer;

public final class DialerStateToggle extends DialerState {
  public final boolean visible;

  public DialerStateToggle(boolean visible) {
    this.visible = visible;
  }
}
