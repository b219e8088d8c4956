/*
 * CallLogUiState singleton carrying nothing; equality covers every OnShowProcessedEvent, hashCode
 * returns a fixed value, and toString gives "OnShowProcessed".
 */
package com.rennotor.ringover.ui.calllogs;

public final class OnShowProcessedEvent extends CallLogUiState {
    public static final OnShowProcessedEvent INSTANCE = new OnShowProcessedEvent();

    public final boolean equals(Object other) {
        return this == other || other instanceof OnShowProcessedEvent;
    }

    public final int hashCode() {
        return -813611222;
    }

    public final String toString() {
        return "OnShowProcessed";
    }
}
