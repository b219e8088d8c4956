/*
 * Data-free account event offered as one shared instance, INSTANCE.
 */
package com.rennotor.ringover.ui.account;

public final class NavigateStatsEvent extends AccountEvent {
    public static final NavigateStatsEvent INSTANCE = new NavigateStatsEvent();
}
