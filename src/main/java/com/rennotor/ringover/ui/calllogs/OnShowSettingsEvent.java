/*
 * Stateless CallLogUiState kept in INSTANCE; all OnShowSettingsEvent objects compare equal, share
 * a constant hash, and print as "OnShowSettings".
 */
package com.rennotor.ringover.ui.calllogs;

public final class OnShowSettingsEvent extends CallLogUiState {
    public static final OnShowSettingsEvent INSTANCE = new OnShowSettingsEvent();

    public final boolean equals(Object other) {
        return this == other || other instanceof OnShowSettingsEvent;
    }

    public final int hashCode() {
        return -1327246137;
    }

    public final String toString() {
        return "OnShowSettings";
    }
}
