/*
 * Singleton UI state for a failed authentication. Every instance is equal to every other and
 * shares one fixed hash code, so a new copy behaves the same as INSTANCE.
 */
package com.rennotor.ringover.ui.calllogs;

public final class OnAuthenticateFailed extends CallLogUiState {
    public static final OnAuthenticateFailed INSTANCE = new OnAuthenticateFailed();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any other OnAuthenticateFailed is equal, since there are no fields to compare.
        if (!(o instanceof OnAuthenticateFailed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash code keeps hashing consistent with equals, which treats all instances as
        // equal.
        return -385197895;
    }

    @Override
    public final String toString() {
        return "OnAuthenticateFailed";
    }
}
