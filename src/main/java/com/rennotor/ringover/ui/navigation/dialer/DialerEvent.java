/*
 * Empty marker type for opener callbacks; onDestroy casts it to BlacklistSelectListener.
 */
package com.rennotor.ringover.ui.navigation.dialer;

public interface DialerEvent {
}
