/*
 * Singleton ValueEvent without data; any OnShowConfirmClearNoteEvent equals another, the hash
 * never changes, and its text form is "OnShowConfirmClearNote".
 */
package com.rennotor.ringover.ui.calllogs;

public final class OnShowConfirmClearNoteEvent extends ValueEvent {
    public static final OnShowConfirmClearNoteEvent INSTANCE = new OnShowConfirmClearNoteEvent();

    public final boolean equals(Object other) {
        return this == other || other instanceof OnShowConfirmClearNoteEvent;
    }

    public final int hashCode() {
        return -1267227243;
    }

    public final String toString() {
        return "OnShowConfirmClearNote";
    }
}
