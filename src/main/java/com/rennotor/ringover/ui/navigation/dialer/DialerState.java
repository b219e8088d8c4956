/*
 * Empty base class for the idle, text and toggle dialer states.
 */
package com.rennotor.ringover.ui.navigation.dialer;

public abstract class DialerState {
}
