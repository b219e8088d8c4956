/*
 * Base type for working-hours events such as BackEvent2; it has no members.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

public abstract class WorkingHoursEvent {
}
