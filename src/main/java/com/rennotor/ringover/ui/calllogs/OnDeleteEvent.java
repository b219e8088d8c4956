/*
 * Stateless CallLogAction held in INSTANCE; any OnDeleteEvent counts as equal, the hash is
 * constant, and toString prints "OnDelete".
 */
package com.rennotor.ringover.ui.calllogs;

public final class OnDeleteEvent extends CallLogAction {
    public static final OnDeleteEvent INSTANCE = new OnDeleteEvent();

    public final boolean equals(Object other) {
        return this == other || other instanceof OnDeleteEvent;
    }

    public final int hashCode() {
        return 198054831;
    }

    public final String toString() {
        return "OnDelete";
    }
}
