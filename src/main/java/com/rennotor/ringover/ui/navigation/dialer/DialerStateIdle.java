/*
 * Stateless dialer state, shared through its single INSTANCE field.
 */
package com.rennotor.ringover.ui.navigation.dialer;

public final class DialerStateIdle extends DialerState {
  public static final DialerStateIdle INSTANCE = new DialerStateIdle();
}
