/*
 * Abstract base with no members; ContactSelectedEvent is the subclass posted for clicks.
 */
package com.rennotor.ringover.ui.dialogs;

public abstract class ContactEvent {
}
