/*
 * Base type for the states of the working-hours screens; it declares no members, and
 * ScheduleItemsLoaded is one subclass.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

public abstract class WorkingHoursState {
}
