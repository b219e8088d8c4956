/*
 * Single dialog event for going back; use INSTANCE.
 */
package com.rennotor.ringover.ui.dialogs;

public final class OnBack extends DialogEvent {
    public static final OnBack INSTANCE = new OnBack();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnBack)) {
            return false;
        }
        OnBack onBack = (OnBack) other;

        // Any OnBack equals any other, and hashCode returns one fixed number to match that.
        return true;
    }

    public final int hashCode() {
        return 2000466931;
    }

    public final String toString() {
        return "OnBack";
    }
}
