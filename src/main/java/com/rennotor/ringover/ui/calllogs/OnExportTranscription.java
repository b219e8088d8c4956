/*
 * Singleton UI state for exporting a transcription. Equality depends only on the type, matching
 * any OnExportTranscription, and hashCode is one constant, so all instances hash alike.
 */
package com.rennotor.ringover.ui.calllogs;

public final class OnExportTranscription extends CallLogUiState {
    public static final OnExportTranscription INSTANCE = new OnExportTranscription();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnExportTranscription)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -189497129;
    }

    @Override
    public final String toString() {
        return "OnExportTranscription";
    }
}
