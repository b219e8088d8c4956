/*
 * Abstract base with no members, extended by the info, toast and participant-list events.
 */
package com.rennotor.ringover.ui.incall;

public abstract class InCallEvent {
}
