/*
 * Singleton UI state for delete. equals matches any OnDelete instance and hashCode returns one
 * constant, so every instance compares and hashes like INSTANCE.
 */
package com.rennotor.ringover.ui.calllogs;

public final class OnDelete extends CallLogUiState {
    public static final OnDelete INSTANCE = new OnDelete();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnDelete)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1140120946;
    }

    @Override
    public final String toString() {
        return "OnDelete";
    }
}
