/*
 * Data-free UiEvent singleton with type-based equality: any instance equals any other and prints
 * its class name.
 */
package com.rennotor.ringover.ui.conversations;

public final class OnAuthenticateFailed extends UiEvent {

    public static final OnAuthenticateFailed INSTANCE = new OnAuthenticateFailed();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof OnAuthenticateFailed) && true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant, so every instance hashes alike, which agrees with the type-only
        // equals.
        return -1405268639;
    }

    @Override
    public final String toString() {
        return "OnAuthenticateFailed";
    }
}
