/*
 * Singleton in-call event. equals matches any OnSilentMode and hashCode is constant, so every
 * instance is equal and hashes alike.
 */
package com.rennotor.ringover.ui.incall;

public final class OnSilentMode extends InCallUiEvent {
    public static final OnSilentMode instance = new OnSilentMode();

    @Override
    public final String toString() {
        return "OnSilentMode";
    }

    @Override
    public final int hashCode() {
        return -1754330514;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof OnSilentMode;
    }
}
