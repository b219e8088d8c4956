/*
 * Dialer event without data, shared through the static INSTANCE field.
 */
package com.rennotor.ringover.ui.navigation.dialer;

public final class IdleEvent extends PowerDialerEvent {

    public static final IdleEvent INSTANCE = new IdleEvent();
}
