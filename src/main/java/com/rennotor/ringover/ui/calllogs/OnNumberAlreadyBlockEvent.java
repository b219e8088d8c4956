/*
 * Singleton CallLogAction with no fields; all OnNumberAlreadyBlockEvent objects are equal, they
 * share one constant hash, and toString returns "OnNumberAlreadyBlock".
 */
package com.rennotor.ringover.ui.calllogs;

public final class OnNumberAlreadyBlockEvent extends CallLogAction {
    public static final OnNumberAlreadyBlockEvent INSTANCE = new OnNumberAlreadyBlockEvent();

    public final boolean equals(Object other) {
        return this == other || other instanceof OnNumberAlreadyBlockEvent;
    }

    public final int hashCode() {
        return -575746814;
    }

    public final String toString() {
        return "OnNumberAlreadyBlock";
    }
}
