/*
 * Two shared PowerDialerState instances that PersistenceManager stores as "paused" and "started".
 */
package com.rennotor.appcore;

import common.PowerDialerState;

public final class PowerDialerStatus extends PowerDialerState {
    public static final PowerDialerStatus PAUSED = new PowerDialerStatus();
    public static final PowerDialerStatus STARTED = new PowerDialerStatus();
}
