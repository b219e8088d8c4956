/*
 * Singleton UI state for a successful authentication. Every instance is equal to every other and
 * shares one fixed hash code, so a new copy behaves the same as INSTANCE.
 */
package com.rennotor.ringover.ui.calllogs;

public final class OnAuthenticateOk extends CallLogUiState {
    public static final OnAuthenticateOk INSTANCE = new OnAuthenticateOk();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // There are no fields, so a type check is enough to decide equality.
        if (!(o instanceof OnAuthenticateOk)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed value differs from OnAuthenticateFailed's, but equals does not depend on it.
        return -1037995944;
    }

    @Override
    public final String toString() {
        return "OnAuthenticateOk";
    }
}
