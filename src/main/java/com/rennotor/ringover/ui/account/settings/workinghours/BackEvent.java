/*
 * Stateless back event; every back click posts this one shared instance.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

public final class BackEvent extends WorkingHoursForDayEvent {
    public static final BackEvent instance = new BackEvent();
}
