/*
 * Data-free event that onSnoozeHelpClick publishes through the state LiveData.
 */
package com.rennotor.ringover.ui.account;

public final class SnoozeHelpEvent extends AccountEvent {
    public static final SnoozeHelpEvent INSTANCE = new SnoozeHelpEvent();
}
