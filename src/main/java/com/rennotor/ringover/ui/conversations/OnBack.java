/*
 * Data-free UiEvent singleton with type-based equality: any instance equals any other.
 */
package com.rennotor.ringover.ui.conversations;

public final class OnBack extends UiEvent {

    public static final OnBack INSTANCE = new OnBack();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof OnBack) && true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant, so every instance hashes alike, which agrees with the type-only
        // equals.
        return -2135925482;
    }

    @Override
    public final String toString() {
        return "OnBack";
    }
}
