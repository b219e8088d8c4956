/*
 * Stateless DialogEvent posted by clickOnBack. Any two OnBack objects are equal, the constant hash
 * code keeps hashing consistent with that equality, and toString returns the class name.
 */
package com.rennotor.ringover.ui.conversations.external;

public final class OnBack extends DialogEvent {
    public static final OnBack INSTANCE = new OnBack();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof OnBack;
        }
    }

    @Override
    public final int hashCode() {
        return 1002343014;
    }

    @Override
    public final String toString() {
        return "OnBack";
    }
}
