/*
 * Stateless back-navigation event whose single shared INSTANCE is posted on backEvents.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

public final class BackEvent2 extends WorkingHoursEvent {
    public static final BackEvent2 INSTANCE = new BackEvent2();
}
