/*
 * Abstract base without state that the dialer event classes extend.
 */
package com.rennotor.ringover.ui.navigation.dialer;

public abstract class PowerDialerEvent {
    public PowerDialerEvent() {
    }
}
