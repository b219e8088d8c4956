/*
 * Event carrying an error message text for the per-day working hours screen.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import e7.t0_2;

public final class ErrorEvent extends WorkingHoursForDayEvent {
    public final String message;

    public ErrorEvent(String message) {
        t0_2.l(message, "message");
        this.message = message;
    }
}
