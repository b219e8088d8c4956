/*
 * Field-free CallLogUiState shared through INSTANCE; equals is true for any
 * OnProcessedValidatedEvent, hashCode is constant, and toString yields "OnProcessedValidated".
 */
package com.rennotor.ringover.ui.calllogs;

public final class OnProcessedValidatedEvent extends CallLogUiState {
    public static final OnProcessedValidatedEvent INSTANCE = new OnProcessedValidatedEvent();

    public final boolean equals(Object other) {
        return this == other || other instanceof OnProcessedValidatedEvent;
    }

    public final int hashCode() {
        return 764386215;
    }

    public final String toString() {
        return "OnProcessedValidated";
    }
}
