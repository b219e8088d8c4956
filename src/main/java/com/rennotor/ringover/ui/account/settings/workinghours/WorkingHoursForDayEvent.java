/*
 * Common base type for the one-shot events the per-day view model posts.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

public abstract class WorkingHoursForDayEvent {
}
