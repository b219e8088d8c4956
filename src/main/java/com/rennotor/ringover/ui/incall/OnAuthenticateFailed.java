/*
 * Stateless in-call UI event with one shared INSTANCE; equals treats any two OnAuthenticateFailed
 * objects as equal, matching its constant hash code and fixed string.
 */
package com.rennotor.ringover.ui.incall;

public final class OnAuthenticateFailed extends InCallUiEvent {
    public static final OnAuthenticateFailed INSTANCE = new OnAuthenticateFailed();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof OnAuthenticateFailed;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2035693640;
    }

    @Override
    public final String toString() {
        return "OnAuthenticateFailed";
    }
}
